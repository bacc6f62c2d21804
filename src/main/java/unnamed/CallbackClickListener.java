/*
 * Menu bar click handler that calls onCallback on the bar's registered listener; with no listener
 * registered a click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.BaseMenuBar;

/*
* 菜单栏的"返回"事件监听器
*/
final class CallbackClickListener
	implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
	  if (BaseMenuBar.getListener(adapter.menuBar) != null)
	  {
	    BaseMenuBar.getListener(adapter.menuBar).onCallback();
	  }
	}
	
	private MenuItemAdapter adapter;

	  CallbackClickListener(MenuItemAdapter adapter)
	  {
		super();
	    this.adapter = adapter;
	  }
}
