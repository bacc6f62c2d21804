/*
 * WebViewClient for the content view that keeps its back and forward history, the forward icon and
 * page-view reports in step with the WebView. Clicked links go through AppUtil.parseUrl. Reload
 * requests rerun the content loader on a new thread, action links run a configured action, and
 * only original URLs are left to the WebView itself. It shares IsOrgURL with the view: the flag is
 * set for each intercepted link and read when history is recorded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client795790.view.ContentShowView;

public final class ContentShowWebViewClient extends WebViewClient {
	final ContentShowView contentView;
	private ContentConfig settings;
	
	public ContentShowWebViewClient(ContentShowView contentView, ContentConfig settings) {
		super();
		this.contentView = contentView;
		this.settings = settings;
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
		// Any certificate error cancels the load, so the page is not shown.
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description,String failingUrl) {
		// The toast is posted through the view's handler rather than shown directly from this
		// callback.
		this.contentView.mHandler.post(new ReceivedErrorToast(this,description));
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		AppUtil.log("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// Any new navigation clears the forward stack; a reload leaves both stacks unchanged.
		if(!isReload) {
			this.contentView.historyforward.clear();

			// Only original URLs are recorded, and Jump.aspx links on the app's base URL are
			// skipped. Example: a base-URL link containing Jump.aspx? is not pushed, while the
			// same path on another host is.
			if(contentView.IsOrgURL && (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(AppConfig.getBaseUrl(view.getContext(), "")))) {
				this.contentView.historyback.push(new HistoryEntry(url, false, true));
			}
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		AppUtil.log("ZhuiDebug", "onPageFinished");
		// Undoes the image blocking that LoadDataRunnable turns on before loading data.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		// No forward entry, with no WebView forward history, selects the disabled forward icon.
		if(this.contentView.historyforward.size() < 1 && !contentView.webView.canGoForward()) {
			contentView.forward.setImageResource(R.drawable.web_forward_disabled);
		} else {
			contentView.forward.setImageResource(R.drawable.web_forward_enabled);
		}

		(new PageViewReportTask(contentView.context, url, 0)).execute();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlAction urlAction = AppUtil.parseUrl(contentView.context, url);
		// Stored before branching so that doUpdateVisitedHistory for the resulting navigation sees
		// it.
		contentView.IsOrgURL = urlAction.isOrgUrl;
		
		if(urlAction.reloadContent) {
			// An empty url or navId keeps the view's current value, so a reload can change just
			// one of them.
			if(!urlAction.url.equals("")) {
				contentView.url = urlAction.url;
			}

			if(!urlAction.navId.equals("")) {
				contentView.NavID = urlAction.navId;
			}

			(new Thread(this.contentView.loadContent)).start();
			// The scroll and toast are posted through the handler and do not wait for the loader
			// thread.
			this.contentView.mHandler.post(new PageTopRunnable(this));
		} else if(urlAction.actionType == ActionType.ACTION) {
			// actionIndex is parsed as an int, and an index at or beyond the list size is ignored.
			// Example: with 2 items, index 1 runs the second one and index 2 does nothing.
			if(this.settings.actionItems.size() > Integer.parseInt(urlAction.actionIndex)) {
				ActionItem actionItem = (ActionItem)this.settings.actionItems.get(Integer.parseInt(urlAction.actionIndex));
				ActionHandler.performAction(this.contentView.context, actionItem, null);
			}
		} else {
			if(urlAction.isOrgUrl) {
				super.shouldOverrideUrlLoading(view, url);
				// Returning false lets the WebView load the original URL itself; every other path
				// returns true and consumes the link.
				return false;
			}

			if(urlAction.actionType == ActionType.ACTIONGROUP) {
				int index = Integer.parseInt(urlAction.actionIndex);
				// Action-group links are passed back to parseUrl as an actionitems: URL carrying
				// the parsed index.
				AppUtil.parseUrl(contentView.context, "actionitems:" + index);
			}
		}

		return true;
	}
}
