/*
 * Click handler that calls toggle on the menu bar it was built with.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.BaseMenuBar;

public final class MenuBarClickListener
	implements android.view.View.OnClickListener
{

	public MenuBarClickListener(BaseMenuBar baseMenuBar)
	{
		menuBar = baseMenuBar;
	}

	public final void onClick(View view)
	{
	  menuBar.toggle();
	}
	
   private BaseMenuBar menuBar;

}
