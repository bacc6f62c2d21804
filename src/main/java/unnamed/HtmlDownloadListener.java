package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download started from the web-mode page: the file's URL is handed to the system to open.
 */
final class HtmlDownloadListener implements DownloadListener {
	private ViewInitRunnable parent;

	HtmlDownloadListener(ViewInitRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// Only the URL is passed on; the user agent, MIME type and length are ignored.
		parent.parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
