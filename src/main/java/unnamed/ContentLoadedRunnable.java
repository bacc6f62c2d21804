package unnamed;

import cn.ralrotra.client795790.view.ContentShowView;

/**
 * Shows a loaded content page: its HTML joins the page's buffer, its links act on its actions,
 * its original becomes the one "open in browser" opens, and a content not on top of the history
 * is recorded as a new visit.
 */
final class ContentLoadedRunnable implements Runnable {
	private LoadContentRunnable owner;

	ContentLoadedRunnable(LoadContentRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ContentShowView view = owner.contentView;
		ContentConfig detail = view.contentshowInfo.detail;
		// The HTML is appended to the page's buffer, not put in place of it.
		view.webcontent.append(detail.content);
		view.OrgURL = detail.orgUrl;
		// An empty orgUrl becomes a null webUrl, meaning there is no original to open.
		view.webUrl = detail.orgUrl.equals("") ? null : detail.orgUrl;
		view.webView.setWebViewClient(new ContentShowWebViewClient(view, detail));
		HistoryEntry top = view.historyback.isEmpty() ? null : (HistoryEntry) view.historyback.peek();
		// A visit is pushed only when the top entry is an original page or differs in url or
		// NavID. Reloading the same content leaves the history unchanged.
		if (top == null || top.isOrgUrl || !top.url.equals(view.url) || !top.navId.equals(view.NavID)) {
			HistoryEntry entry = new HistoryEntry(view.url, true, false);
			entry.navId = view.NavID;
			view.historyback.push(entry);
			// A new visit drops the forward history, as in a browser.
			view.historyforward.clear();
		}
		view.context.showContentInfo(view.contentshowInfo);
		// This runs inline on the current thread, not posted.
		new LoadDataRunnable(view).run();
	}
}
