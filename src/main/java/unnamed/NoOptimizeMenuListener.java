/*
 * Menu handler that toggles the NoOptimize preference between 0 and 1 and retitles the item. It
 * then reloads the content from page 1 on a new thread, where the loader reads the new value.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client795790.view.ContentShowView;

public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public NoOptimizeMenuListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = this.contentView.context.getSharedPreferences("htmlshow", 0);
		SharedPreferences.Editor editor = prefs.edit();
		int current = prefs.getInt("NoOptimize", 0);
		// (current + 1) % 2 alternates the value: 0 becomes 1, and 1 becomes 0. A stored 2 would
		// also map to 1.
		int next = (current + 1) % 2;
		editor.putInt("NoOptimize", next);
		editor.commit();
		if(next == 0) {
			item.setTitle(this.contentView.context.getString(R.string.menu_use_original_layout));
		} else {
			item.setTitle(this.contentView.context.getString(R.string.menu_use_optimized_layout));
		}

		this.contentView.CurrentPage = 1;
		(new Thread(this.contentView.loadContent)).start();
		return false;

	}
}
