/*
 * Sets up the HTML mode screen on the UI thread once the advert step is done. It finds the bottom
 * bar and buttons, then either wires the drag handle, bar and buttons when webModeInfo.showButtons
 * is set or hides them. It then configures the web view and loads the start URL. The chrome,
 * touch, download and page clients are all built with this runnable, so they reach the activity
 * through parent. Network images stay blocked until HtmlModeWebViewClient releases them when a
 * page finishes.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client795790.HtmlModeActivity;
import cn.ralrotra.client795790.JavascriptInterface;
import cn.ralrotra.client795790.R;

final class ViewInitRunnable implements Runnable {
	final AdvPopupLoader parent;

	ViewInitRunnable(AdvPopupLoader advPopupLoader) {
		this.parent = advPopupLoader;
	}

	@Override
	public final void run() {
		// currentUrl is cleared and url is set to the configured start page, which is loaded at
		// the end.
		parent.activity.currentUrl = "";
		parent.activity.url = parent.activity.webModeInfo.startUrl;
		HtmlModeActivity.setBottomBar(parent.activity,
				(LinearLayout) parent.activity.findViewById(R.id.buttonbar));
		HtmlModeActivity.setBackButton(parent.activity,
				(ImageView) parent.activity.findViewById(R.id.button_back));
		HtmlModeActivity.setForwardButton(parent.activity,
				(ImageView) parent.activity.findViewById(R.id.button_forward));
		HtmlModeActivity.setRefreshButton(parent.activity,
				(ImageView) parent.activity.findViewById(R.id.button_refresh));
		HtmlModeActivity.setCloseButton(parent.activity,
				(ImageView) parent.activity.findViewById(R.id.button_close));
		HtmlModeActivity.setVideoHolder(parent.activity,
				(ImageView) parent.activity.findViewById(R.id.video_holder));
		HtmlModeActivity.setExitButton(parent.activity,
				(ImageView) parent.activity.findViewById(R.id.button_exit));
		HtmlModeActivity.getVideoHolder(parent.activity).setVisibility(View.GONE);
		// The drag handle gets both a click listener and a touch listener; the touch listener
		// handles taps itself.
		if (parent.activity.webModeInfo.showButtons) {
			HtmlModeActivity.getExitButton(parent.activity).setOnClickListener(
					new ExitDialogListener(this));
			HtmlModeActivity.getHomeButton(parent.activity).setOnClickListener(
					new HomeButtonClickListener(this));
			HtmlModeActivity.getMenuButton(parent.activity).setOnClickListener(
					new MenuButtonClickListener(this));
			HtmlModeActivity.getDragHandle(parent.activity).setOnClickListener(
					new DragHandleClickListener(this));
			HtmlModeActivity.getDragHandle(parent.activity).setOnTouchListener(
					new DragTouchListener(this));
			HtmlModeActivity.getDragBar(parent.activity).setOnTouchListener(
					new HtmlTouchListener(this));
		} else {
			// Without buttons, the handle, drag bar and refresh button are hidden and get no
			// listeners.
			HtmlModeActivity.getDragHandle(parent.activity)
					.setVisibility(View.GONE);
			HtmlModeActivity.getDragBar(parent.activity).setVisibility(View.GONE);
			HtmlModeActivity.getRefreshButton(parent.activity)
					.setVisibility(View.GONE);
		}
		parent.activity.webView = ((WebView) parent.activity
				.findViewById(R.id.webview));
		// JavaScript is turned on so that pages can call the interface registered below; form data
		// and passwords are not saved.
		parent.activity.webView.getSettings().setJavaScriptEnabled(true);
		parent.activity.webView.getSettings().setSaveFormData(false);
		parent.activity.webView.getSettings().setSavePassword(false);
		parent.activity.webView.getSettings().setSupportZoom(false);
		parent.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		parent.activity.webView.requestFocus(View.FOCUS_DOWN);
		parent.activity.webView.getSettings().setDatabaseEnabled(true);
		parent.activity.webView.getSettings().setDomStorageEnabled(true);
		parent.activity.webView
				.setWebChromeClient(new HtmlChromeClient(this,
						new WebChromeClient()));
		parent.activity.webView
				.setOnTouchListener(new HtmlFocusTouchListener(this));
		parent.activity.webView
				.setDownloadListener(new HtmlDownloadListener(this));
		parent.activity.webView.getSettings().setSupportMultipleWindows(false);
		parent.activity.webView.getSettings().setUseWideViewPort(true);
		parent.activity.webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NORMAL);
		parent.activity.webView.getSettings()
				.setJavaScriptCanOpenWindowsAutomatically(true);
		// Exposes a JavascriptInterface bound to the activity to page scripts under a fixed name.
		parent.activity.webView.addJavascriptInterface(
				new JavascriptInterface(parent.activity), "zhuievent");
		parent.activity.webView.setWebViewClient(new HtmlModeWebViewClient(this));
		// Images are blocked before loadUrl, so the first page loads without network images until
		// onPageFinished releases them.
		parent.activity.webView.getSettings().setBlockNetworkImage(true);
		parent.activity.webView.loadUrl(parent.activity.url);
		AppUtil.log("ZhuiDebug", parent.activity.url);
	}
}
