/*
 * Menu handler that toggles the ShowImg preference and retitles the item. It then reloads content
 * from page 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client795790.view.ContentShowView;

public final class ShowImageMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public ShowImageMenuListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = this.contentView.context.getSharedPreferences("htmlshow", 0);
		SharedPreferences.Editor editor = prefs.edit();
		// ShowImg defaults to 1 when unset, so the first click stores 0 and sets the
		// menu_show_images title.
		int current = prefs.getInt("ShowImg", 1);
		int next = (current + 1) % 2;
		editor.putInt("ShowImg", next);
		editor.commit();
		if(next == 0) {
			item.setTitle(this.contentView.context.getString(R.string.menu_show_images));
		} else {
			item.setTitle(this.contentView.context.getString(R.string.menu_hide_images));
		}

		this.contentView.CurrentPage = 1;
		(new Thread(this.contentView.loadContent)).start();
		return false;

	}
}
