/*
 * Inflates the page roller module layout into this container and keeps its MyRoller in a public
 * field for callers to fill with pages.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client795790.component.ModulePageLayout;
import cn.ralrotra.client795790.component.MyRoller;

public final class PageViews extends LinearLayout
{
    public MyRoller roller;

    public PageViews(ModulePageLayout layout, Context context)
    {
        super(context);
        inflate(context, R.layout.module_page_roller, this);
        roller = (MyRoller)findViewById(R.id.module_roller);
    }
}
