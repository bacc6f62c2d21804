package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client795790.component.ModulePageLayout;
import cn.ralrotra.client795790.component.MyRoller;

/**
 * Inflates the roller page layout and exposes its MyRoller view to callers.
 */
public final class PageViews extends LinearLayout
{
    public MyRoller roller;

    public PageViews(ModulePageLayout layout, Context context)
    {
        super(context);
        inflate(context, 2130903111, this);
        roller = (MyRoller)findViewById(2131296552);
    }
}
