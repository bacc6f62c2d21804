/*
 * Click handler for one action button built by ActionViewUpdater; it forwards its stored action
 * and item list to ActionView.handleAction, using the view the updater holds.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.ActionView;

import java.util.ArrayList;

/*
* 动作列表视图单击事件监听器
*/
final class ActionItemClickListener   implements android.view.View.OnClickListener
{

   public final void onClick(View view)
   {
	   // The context comes from the clicked button itself rather than from the action view.
	   ActionView.handleAction(updater.view,view.getContext(), item, items);
   }
   
   private ArrayList items;
   private ActionItem item;
   private ActionViewUpdater updater;
   
   ActionItemClickListener(ActionViewUpdater updater, ActionItem item, ArrayList items)
   {
     super();
     this.updater = updater;
     this.item = item;
     this.items = items;
   }
}
