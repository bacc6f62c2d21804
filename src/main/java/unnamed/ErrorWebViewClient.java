/*
 * Reports WebView load errors in the image viewer as a long toast built from the LoadError string
 * and the error description. Page-finished events are passed straight to the default client.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client795790.ImageViewerActivity;
import cn.ralrotra.client795790.R;

/**
 * 提示WebView页面加载错误
 *
 */
public final class ErrorWebViewClient extends WebViewClient {
	private ImageViewerActivity activity;

	public ErrorWebViewClient(ImageViewerActivity activity) {
		super();
		this.activity = activity;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final void onReceivedError(
		WebView view,
		int errorCode,
		String description,
		String failingUrl
	) {
		// 提示加载错误
		Toast.makeText(
			activity,
			activity.getString(R.string.LoadError) + ": " + description,
			Toast.LENGTH_LONG
		).show();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
