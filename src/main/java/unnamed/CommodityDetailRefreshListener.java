/*
 * Action callback that asks the page view's activity to show content info for the detail result
 * last stored on the view.
 */
package unnamed;

import cn.ralrotra.client795790.view.CommodityDetailPageView;

public final class CommodityDetailRefreshListener implements ActionCallback {
	
	private CommodityDetailPageView view;
	
	public CommodityDetailRefreshListener(CommodityDetailPageView view) {
		this.view=view;
	}

	@Override
	public final void onAction() {
		CommodityDetailPageView.getActivity(view).showContentInfo(CommodityDetailPageView.getResult(view));
	}

}
