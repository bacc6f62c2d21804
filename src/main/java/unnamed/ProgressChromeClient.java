/*
 * Shows the viewer's page-load progress in the window's progress bar. WebView reports 0 to 100,
 * while Activity.setProgress takes 0 to 10000, hence the factor of 100.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client795790.ImageViewerActivity;

/**
 * 显示WebView页面加载进度
 *
 */
public final class ProgressChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;

	public ProgressChromeClient(ImageViewerActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * {@inheritDoc}
	 */
	public final void onProgressChanged(WebView view, int newProgress) {
		// 显示网页加载进度
		activity.setProgress(newProgress * 100);
	}
}
