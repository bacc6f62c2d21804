/*
 * Menu item click that toggles the menu bar and brings up the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.main;

/*
* 菜单栏的"主页"事件监听器
*/
final class HomeClickListener
	implements android.view.View.OnClickListener
{
	
	public final void onClick(View view)
	{
	   adapter.menuBar.toggle();
	   Intent intent = new Intent(adapter.activity, main.class);
	   // CLEAR_TOP together with SINGLE_TOP reuses a running main activity and removes those above
	   // it, rather than stacking a new one.
	   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	   intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	   adapter.activity.startActivity(intent);
	}

	private MenuItemAdapter adapter;
	
	  HomeClickListener(MenuItemAdapter menuItemAdapter)
	  {
	    super();
	    adapter = menuItemAdapter;
	  }
}
