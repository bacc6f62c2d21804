/*
 * Handles the retry button of the load-error dialog: it shows the page's loading dialog again and
 * runs the page's load runnable on a new thread, which can proceed because the failed load cleared
 * the loading flag.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.CommodityDetailPageView;

final class CommodityDetailRetryListener implements DialogInterface.OnClickListener {
	
	private CommodityDetailErrorRunnable owner;
	
	CommodityDetailRetryListener(CommodityDetailErrorRunnable owner) {
		this.owner=owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getLoadingDialog(owner.owner.view).show();
		new Thread(CommodityDetailPageView.getLoadRunnable(owner.owner.view)).start();
	}

}
