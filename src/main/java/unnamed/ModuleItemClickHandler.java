package unnamed;

import android.view.View;

import cn.ralrotra.client795790.component.ModulePageLayout;

/**
 * Runs the action of one bound item on click: the first default action wins, else the first
 * action.
 */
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
        if ((item.actions != null) && (item.actions.size() > 0))
        {
            ActionItem gdAction = (ActionItem)item.actions.get(0);
            int i = 0;
            while (i < item.actions.size())
            {
                if (((ActionItem)item.actions.get(i)).isDefault)
                {
                    gdAction = (ActionItem)item.actions.get(i);
                    break;
                }
                i++;
            }

            // Several actions pass the item along with the chosen one; exactly one runs alone;
            // none does nothing.
            if (item.actions.size() > 1)
            {
                InnerItem passAlong = new InnerItem(true, null, item);
                ActionHandler.handle(ModulePageLayout.getActivity(layout), gdAction, passAlong);
            }
            else if ((item.actions.size() == 1) && (gdAction != null))
            {
                ActionHandler.handle(ModulePageLayout.getActivity(layout), gdAction, null);
            }
        }
    }
}
