/*
 * Handles a click by choosing one action item of the module data and running it through the action
 * handler with the layout's activity. The first default item is chosen, else item 0. A null or
 * empty list makes the click do nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.component.ModulePageLayout;

public final class ModuleClickListener1
  implements View.OnClickListener
{
  private ModulePageLayout layout;
  private ModuleData moduleData;

  public ModuleClickListener1(ModulePageLayout layout, ModuleData moduleData)
  {
    this.layout = layout;
    this.moduleData = moduleData;
  }

  @Override
  public final void onClick(View view)
  {
    if ((this.moduleData.actionItems != null) && (this.moduleData.actionItems.size() > 0))
    {
      // the first selected item, else the first item
      ActionItem actionItem = (ActionItem)this.moduleData.actionItems.get(0);
      for (int i = 0; i < this.moduleData.actionItems.size(); i++)
      {
        if (((ActionItem)this.moduleData.actionItems.get(i)).isDefault)
        {
          actionItem = (ActionItem)this.moduleData.actionItems.get(i);
          break;
        }
      }
      // Several items also pass an inner item wrapping the module data, so the handler sees the
      // full set. A single item is run with null in that place.
      if (this.moduleData.actionItems.size() > 1)
      {
        InnerItem innerItem = new InnerItem(true, null, this.moduleData);
        ActionHandler.performAction(ModulePageLayout.getActivity(this.layout), actionItem, innerItem);
        return;
      }
      if ((this.moduleData.actionItems.size() == 1) && (actionItem != null))
        ActionHandler.performAction(ModulePageLayout.getActivity(this.layout), actionItem, null);
    }
  }
}
