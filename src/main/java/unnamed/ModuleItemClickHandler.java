/*
 * Runs an item's chosen action when its view is clicked. The choice is the first action marked
 * isDefault, or else the first in the list. With several actions the item goes along wrapped in an
 * InnerItem; with exactly one, no extra is passed. A null or empty list does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.component.ModulePageLayout;

public final class ModuleItemClickHandler implements View.OnClickListener
{
    private ModuleData item;

    private ModulePageLayout layout;

    public ModuleItemClickHandler(ModulePageLayout inLayout, ModuleData inItem)
    {
        layout = inLayout;
        item = inItem;
    }

    @Override
    public final void onClick(View v)
    {
        if ((item.actionItems != null) && (item.actionItems.size() > 0))
        {
            // For example, actions A, B (default), C pick B, while A, C with none marked pick A.
            ActionItem gdAction = (ActionItem)item.actionItems.get(0);
            int i = 0;
            while (i < item.actionItems.size())
            {
                if (((ActionItem)item.actionItems.get(i)).isDefault)
                {
                    gdAction = (ActionItem)item.actionItems.get(i);
                    break;
                }
                i++;
            }

            // Wrapping the item hands the whole item, not just the chosen action, to the action
            // handler.
            if (item.actionItems.size() > 1)
            {
                InnerItem passAlong = new InnerItem(true, null, item);
                ActionHandler.performAction(ModulePageLayout.getActivity(layout), gdAction, passAlong);
            }
            else if ((item.actionItems.size() == 1) && (gdAction != null))
            {
                ActionHandler.performAction(ModulePageLayout.getActivity(layout), gdAction, null);
            }
        }
    }
}
