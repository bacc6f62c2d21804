/*
 * Menu handler that flips NightMode in the "htmlshow" preferences and retitles the item to offer
 * the other mode. It then reloads from page 1 on a new thread so the loader picks up the new flag.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client795790.view.ContentShowView;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	
	public NightModeMenuListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = this.contentView.context.getSharedPreferences("htmlshow", 0);
		SharedPreferences.Editor editor = prefs.edit();
		boolean nightMode = prefs.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", !nightMode);
		editor.commit();
		// nightMode holds the value before the flip: false means night mode is now on, so the item
		// offers day mode.
		if(!nightMode) {
			item.setTitle(this.contentView.context.getString(R.string.menu_day_mode));
		} else {
			item.setTitle(this.contentView.context.getString(R.string.menu_night_mode));
		}

		this.contentView.CurrentPage = 1;
		(new Thread(this.contentView.loadContent)).start();
		return false;

	}
}
