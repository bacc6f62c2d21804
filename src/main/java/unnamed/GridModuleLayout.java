/*
 * Inflates the grid module layout into this container and keeps its MyGridView in a public field
 * for callers to attach an adapter.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client795790.component.ModulePageLayout;
import cn.ralrotra.client795790.component.MyGridView;

public final class GridModuleLayout extends LinearLayout
{
    public MyGridView gridView;

    public GridModuleLayout(ModulePageLayout layout, Context context)
    {
        super(context);
        inflate(context, R.layout.module_grid, this);
        gridView = (MyGridView)findViewById(R.id.module_grid_view);
    }
}
