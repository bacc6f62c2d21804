/*
 * Inflates the list module layout into this container and keeps its MyListView in a public field
 * for callers to attach an adapter.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client795790.component.ModulePageLayout;
import cn.ralrotra.client795790.component.MyListView;

public final class ListModuleAltLayout extends LinearLayout
{
    public MyListView listView;

    public ListModuleAltLayout(ModulePageLayout layout, Context context)
    {
        super(context);
        inflate(context, R.layout.module_list, this);
        listView = (MyListView)findViewById(R.id.module_list_view);
    }
}
