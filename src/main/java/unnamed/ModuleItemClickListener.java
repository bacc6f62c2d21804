/*
 * Runs the chosen action of the clicked item from the shared item list. The chosen action is the
 * first marked isDefault, or the first in the list if none is marked. With several actions the
 * item is wrapped in an InnerItem and passed along; with exactly one, no extra is passed. Null or
 * empty action lists are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client795790.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener implements AdapterView.OnItemClickListener
{
    private ArrayList items;

    private ModulePageLayout layout;

    public ModuleItemClickListener(ModulePageLayout inLayout, ArrayList inItems)
    {
        layout = inLayout;
        items = inItems;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Position must index the same list the adapter shows, or the wrong item's actions run.
        if ((((ModuleData)items.get(position)).actionItems != null) && (((ModuleData)items.get(position)).actionItems.size() > 0))
        {
            ModuleData gridData = (ModuleData)items.get(position);
            // For example, actions A, B (default), C pick B, while A, C with none marked fall back
            // to A.
            ActionItem gdAction = (ActionItem)gridData.actionItems.get(0);
            int i = 0;
            while (i < gridData.actionItems.size())
            {
                if (((ActionItem)gridData.actionItems.get(i)).isDefault)
                {
                    gdAction = (ActionItem)gridData.actionItems.get(i);
                    break;
                }
                i++;
            }
            // Passing the wrapped item gives the action handler access to the item's other actions
            // too.
            if (gridData.actionItems.size() > 1)
            {
                InnerItem passAlong = new InnerItem(true, null, gridData);
                ActionHandler.performAction(ModulePageLayout.getActivity(layout), gdAction, passAlong);
            }
            else if ((gridData.actionItems.size() == 1) && (gdAction != null))
            {
                ActionHandler.performAction(ModulePageLayout.getActivity(layout), gdAction, null);
            }
        }
    }
}
