/*
 * Callback that, when fired, refreshes the commodity detail page view against the view's own
 * activity.
 */
package unnamed;

import cn.ralrotra.client795790.view.CommodityDetailPageView;

public final class CommodityDetailLoadListener implements ContextCallback {
	
	private CommodityDetailPageView view;

	public CommodityDetailLoadListener(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onCallback() {
		CommodityDetailPageView.refresh(this.view,CommodityDetailPageView.getActivity(this.view));
	}

}
