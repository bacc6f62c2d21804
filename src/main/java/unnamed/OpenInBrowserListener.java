/*
 * Menu handler that opens the content view's webUrl with an ACTION_VIEW intent and does nothing
 * while webUrl is null. It returns false so normal menu handling continues.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client795790.view.ContentShowView;

public final class OpenInBrowserListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public OpenInBrowserListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		if(this.contentView.webUrl != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(this.contentView.webUrl));
			this.contentView.context.startActivity(intent);
		}
		return false;

	}

}
