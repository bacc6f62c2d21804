/*
 * Menu item click for ordinary actions: toggles the menu bar, then runs the item's action through
 * ActionHandler with the adapter's activity.
 */
package unnamed;

import android.view.View;

/*
* 菜单栏的其他Item事件监听器
*/
final class ItemClickListener
implements android.view.View.OnClickListener
{

public final void onClick(View view)
{
   adapter.menuBar.toggle();
   ActionHandler.performAction(adapter.activity, item, null);
}

 private MenuItemAdapter adapter;
  private ActionItem item;
  
  ItemClickListener(MenuItemAdapter menuItemAdapter,ActionItem actionItem)
  {
    super();
    adapter = menuItemAdapter;
    item = actionItem;
  }
}
