/*
 * Gives the child tagged mText the pressed text color while a finger is down on the button.
 * Release or cancel restores the normal color.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client795790.component.ImgTxtButton;

public final class ImgTxtButtonTouchListener implements View.OnTouchListener
{
    public ImgTxtButtonTouchListener(ImgTxtButton inButton)
    {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        // A move changes no color, so the pressed color stays until the gesture ends.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.img_txt_button_text_pressed));
        }
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.img_txt_button_text));
        }
        // Returning false lets the view still handle the touch, so its click listener fires as
        // usual.
        return false;
    }
}
