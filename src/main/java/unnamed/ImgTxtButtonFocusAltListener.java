/*
 * Switches the text color of the child tagged mText as the button gains or loses focus. Focus
 * gives the pressed color; losing it restores the normal color.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client795790.component.ImgTxtButton;

public final class ImgTxtButtonFocusAltListener implements View.OnFocusChangeListener
{
    public ImgTxtButtonFocusAltListener(ImgTxtButton inButton)
    {
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus)
    {
        // The tag lookup runs on every change and searches v and its descendants, so v must hold a
        // TextView tagged mText.
        if (hasFocus)
        {
            ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.img_txt_button_text_pressed));
        }
        else
        {
            ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.img_txt_button_text));
        }
    }
}
