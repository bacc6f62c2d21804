/*
 * Builds one text tile for a frame module. Its width, line mode, frame, colors and gravity all
 * follow the page configuration, and selected picks the frame variant and text color.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.ralrotra.client795790.component.FrameTextView;
import cn.ralrotra.client795790.component.ModulePageLayout;

public final class FrameTextLayout extends LinearLayout
{
    public FrameTextView textView;

    public FrameTextLayout(ModulePageLayout layout, Context context, PageAnimations config, boolean selected)
    {
        super(context);
        inflate(context, R.layout.module_frame_text, this);
        textView = (FrameTextView)findViewById(R.id.module_frame_text_view);

        // Column layouts with displayStyle above 1 take the screen width less 20, split per
        // column, less 3. For example, 720 wide with 3 columns gives 700 / 3 = 233, minus 3 = 230.
        if ((config.columns > 0) && (config.displayStyle > 1))
        {
            textView.getLayoutParams().width = (ModulePageLayout.getScreenWidth(layout) - 20) / config.columns - 3;
            if (config.displayStyle == 3)
            {
                textView.setSingleLine(true);
            }
        }

        // Frame variant 1 marks the selected tile and 2 every other tile; the frame style comes
        // from the page layout.
        textView.applyFrame(config, selected ? 1 : 2, ModulePageLayout.getFrameStyle(layout));

        if (selected)
        {
            textView.setTextColor(config.highlightColor);
        }
        else
        {
            textView.setTextColor(config.textColor);
        }
        // The size is in scaled pixels, while the padding is in raw pixels.
        textView.setTextSize(15.0f);
        textView.setPadding(10, 10, 10, 10);

        // A textGravity other than 1 to 3 keeps the gravity set in the layout file.
        switch (config.textGravity)
        {
            case 1:
                textView.setGravity(Gravity.CENTER);
                break;
            case 2:
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case 3:
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
        }
    }
}
