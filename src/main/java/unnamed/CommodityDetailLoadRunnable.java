/*
 * Loads a commodity detail page's content off the UI thread and routes the outcome. A successful
 * result goes to setUI and the loading dialog is dismissed, a failed status is posted to the UI
 * handler as a CommodityDetailPostRunnable, and an exception is posted as a
 * CommodityDetailErrorRunnable.
 */
package unnamed;

import cn.ralrotra.client795790.view.CommodityDetailPageView;

public final class CommodityDetailLoadRunnable implements Runnable {
	
	final CommodityDetailPageView view;
	
	public CommodityDetailLoadRunnable(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// The loading flag stops a second load from starting while one is marked as running; in
		// this method only the exception path clears it.
		if(!CommodityDetailPageView.isLoading(view)) {
			CommodityDetailPageView.setLoading(view,true);
			  AppUtil.log("ZhuiDebug","StartLoadingHtml");
			  try {
			  // The result is stored on the view before its status is read, so later callbacks
			  // that call getResult see this same object.
			  CommodityDetailPageView.setResult(view,AppUtil.loadContentShow(CommodityDetailPageView.getActivity(view), 
					  CommodityDetailPageView.getActionItem(view).zid, 
					  CommodityDetailPageView.getActionItem(view).actionId, "", 
					  CommodityDetailPageView.getActionItem(view).actionParam, 1, 
					  0, "", "", 200, 
					  CommodityDetailPageView.getActionItem(view),true
					  ));
			  AppUtil.log("ZhuiDebug","EndLoadingHtml");
			  if(!CommodityDetailPageView.getResult(view).status.success) {
				  ListData data=CommodityDetailPageView.getResult(view).status;
				  CommodityDetailPageView.getUiHandler(view).post(new CommodityDetailPostRunnable(this, data));
			  }
			  else {
					view.setUI(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getResult(view).detail.content);
					CommodityDetailPageView.getLoadingDialog(view).dismiss();
				}
			  }catch (Exception e) {
				  CommodityDetailPageView.setLoading(view,false);
				  CommodityDetailPageView.getLoadingDialog(view).dismiss();
				  CommodityDetailPageView.getUiHandler(view).post(new CommodityDetailErrorRunnable(this, e));
			  }
		}
	}

}
