/*
 * Web view client for the HTML mode screen. It posts load errors to the UI thread, records visited
 * URLs in the activity's history, and updates the title and reports a page view when a page
 * finishes. Link clicks are routed through AppUtil.parseUrl.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client795790.R;

final class HtmlModeWebViewClient extends WebViewClient {
	final ViewInitRunnable parent;

	HtmlModeWebViewClient(ViewInitRunnable viewInitRunnable) {
		this.parent = viewInitRunnable;
	}

	@Override
	public final void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) {
		// On any SSL error the load is cancelled rather than continued.
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		parent.parent.activity.handler
				.post(new PageErrorRunnable(this, description));
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		// A URL is recorded unless it both contains Jump.aspx? and starts with the app's base URL.
		if ((url.indexOf("Jump.aspx?") < 0)
				|| (!url.startsWith(AppConfig.getBaseUrl(view
						.getContext(), "")))) {
			parent.parent.activity.history.push(new HistoryEntry(url, false,
					true));
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// Images are blocked during loading by the view setup and are released here once the page
		// has finished.
		view.getSettings().setBlockNetworkImage(false);
		// With keepTitle set, the activity title and pageTitle are left unchanged.
		if (!parent.parent.activity.webModeInfo.keepTitle) {
			if (view.getTitle() != null)
				parent.parent.activity.setTitle(Html.fromHtml(view
						.getTitle()));
			else
				parent.parent.activity.setTitle(R.string.app_name);
			parent.parent.activity.pageTitle = view.getTitle();
		}
		CookieSyncManager.getInstance().sync();
		new PageViewReportTask(parent.parent.activity, url, 0).execute();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean loadRequest = true;
		UrlAction action = AppUtil.parseUrl(
				parent.parent.activity, url);
		// Only URLs the parser marks as ordinary load in the web view; returning true for the rest
		// stops the web view from loading them itself.
		if (action.isOrgUrl) {
			super.shouldOverrideUrlLoading(view, url);
			loadRequest = false;
		} else if (action.actionType == ActionType.ACTIONGROUP) {
			// An action group URL is parsed again in the form actionitems:<index>; a non-numeric
			// index throws NumberFormatException here.
			int itemID = Integer.parseInt(action.actionIndex);
			AppUtil
					.parseUrl(
							parent.parent.activity,
							"actionitems:" + itemID);
		}
		return loadRequest;
	}
}
