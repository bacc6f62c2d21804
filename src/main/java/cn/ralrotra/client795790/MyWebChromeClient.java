package cn.ralrotra.client795790;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client whose subclasses answer a page's file input in openFileChooser: the WebViews
 * since Android 5 ask through onShowFileChooser, which is handed on to it. Progress goes on to the
 * client it wraps.
 */
public class MyWebChromeClient extends WebChromeClient {

	/**
	 * Progress updates are passed on to this client, so it must be non-null.
	 */
	private WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	/** Picks a file for the page and answers the callback with its Uri, or null for none. */
	public void openFileChooser(ValueCallback uploadMsg) {
		// Answers null, so without an override every chooser request ends as cancelled with no
		// file chosen.
		uploadMsg.onReceiveValue(null);
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
		openFileChooser(new FileCallback(filePathCallback));
		// Returning true takes the request, so the callback has to be answered: a Uri picks a file
		// and null cancels.
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		client.onProgressChanged(view, newProgress);
	}

	/** Hands the one Uri openFileChooser answers with on as the array the WebView waits for. */
	private static final class FileCallback implements ValueCallback<Uri> {
		private ValueCallback<Uri[]> callback;

		FileCallback(ValueCallback<Uri[]> callback) {
			this.callback = callback;
		}

		@Override
		public void onReceiveValue(Uri value) {
			// Null stays null, so a cancelled choice cancels the request instead of handing over
			// an empty array.
			callback.onReceiveValue(value == null ? null : new Uri[] { value });
		}
	}
}
