/*
 * Runnable posted when a content reload starts: it scrolls the WebView back to the top-left corner
 * and shows a long toast saying the page was reloaded.
 */
package unnamed;

import android.widget.Toast;

final class PageTopRunnable implements Runnable {
	 private ContentShowWebViewClient client;

	 PageTopRunnable(ContentShowWebViewClient client) {
	    this.client = client;
	 }

	 @Override
	 public final void run() {
	    this.client.contentView.webView.scrollTo(0, 0);
	    Toast.makeText(this.client.contentView.context, this.client.contentView.context.getString(R.string.page_reloaded_toast), Toast.LENGTH_LONG).show();
	 }
}
