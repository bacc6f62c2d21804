package unnamed;

import cn.ralrotra.client795790.view.WeiboDetailPageView;

/**
 * Tells that the weibo detail could not be loaded: Retry loads it again, Cancel closes the screen.
 */
final class WeiboLoadExceptionRunnable implements Runnable {
	private WeiboHtmlLoadRunnable owner;
	private Exception exception;

	WeiboLoadExceptionRunnable(WeiboHtmlLoadRunnable owner, Exception exception) {
		this.owner = owner;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// The owner is passed as what Retry runs, so the same load starts again. The loading
		// dialog is handed over so it can be managed.
		AppUtil.showRetryDialog(WeiboDetailPageView.getActivity(owner.detailView), exception,
				WeiboDetailPageView.getLoadingDialog(owner.detailView), owner);
	}
}
