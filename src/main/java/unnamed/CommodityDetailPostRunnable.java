/*
 * Posted to the UI thread when a detail load returns an unsuccessful status; it passes that status
 * and the view's activity to the page view's showStatus.
 */
package unnamed;

import cn.ralrotra.client795790.view.CommodityDetailPageView;

final class CommodityDetailPostRunnable implements Runnable {
	
	private ListData result;
	
	private CommodityDetailLoadRunnable owner;
	
	CommodityDetailPostRunnable(CommodityDetailLoadRunnable owner,ListData result) {
		this.owner=owner;
		this.result=result;
	}

	@Override
	public final void run() {
		owner.view.showStatus(CommodityDetailPageView.getActivity(owner.view), result);
	}

}
