/*
 * Inflates a named layout resource into a horizontal container. It then sizes the container to the
 * full screen width, with a height of five eighths of that width. For example, 720 wide gives 720
 * * 5 / 8 = 450 high.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client795790.component.ModulePageLayout;

public final class AspectContentLayout extends LinearLayout
{
    public View contentView;

    public AspectContentLayout(ModulePageLayout layout, Context context, String layoutName)
    {
        super(context);
        // Because this view is passed as the root, inflate attaches the layout here and returns
        // this view, so contentView is the container itself.
        contentView = View.inflate(context,
                DensityUtil.getLayoutId(context, layoutName), this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ModulePageLayout.getScreenWidth(layout),
                ModulePageLayout.getScreenWidth(layout) * 5 / 8);
        contentView.setLayoutParams(params);
    }
}
