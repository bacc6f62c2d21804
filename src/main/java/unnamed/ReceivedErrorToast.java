/*
 * Runnable posted by the web view client when a page fails to load. It shows a long toast with the
 * localized error prefix, then ": " and the WebView's error description.
 */
package unnamed;

import android.widget.Toast;

final class ReceivedErrorToast implements Runnable {
	private ContentShowWebViewClient client;
	private String description;

	ReceivedErrorToast(ContentShowWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		Toast.makeText(this.client.contentView.context, this.client.contentView.context.getString(R.string.web_error_prefix) + ": " + this.description, Toast.LENGTH_LONG).show();
	}
}
