package unnamed;

import cn.ralrotra.client795790.view.WeiboDetailPageView;

/**
 * Shows the server's message for a failed weibo detail load, with what its status offers.
 */
final class WeiboLoadFailedRunnable implements Runnable {
	private WeiboHtmlLoadRunnable owner;
	private ListData status;

	WeiboLoadFailedRunnable(WeiboHtmlLoadRunnable owner, ListData status) {
		this.owner = owner;
		this.status = status;
	}

	@Override
	public final void run() {
		// The loading dialog is dismissed first so it does not stay over the message.
		WeiboDetailPageView.getLoadingDialog(owner.detailView).dismiss();
		// The status goes along so the message can offer whatever actions it carries.
		ActionHandler.showMessage(WeiboDetailPageView.getActivity(owner.detailView), status.message, status);
	}
}
