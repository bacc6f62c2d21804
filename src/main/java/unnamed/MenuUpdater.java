/*
 * Stores the given menu on the content view and reloads it, passing whether the view's OrgURL is
 * non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client795790.view.ContentShowView;

public class MenuUpdater {
	public final ContentShowView view;
	
	public MenuUpdater(ContentShowView view) {
		this.view = view;
	}
	
	public void updateMenu(final Menu menu) {
		view.mMenu = menu;
		view.reloadMenu(!view.OrgURL.equals(""));
	}
}
