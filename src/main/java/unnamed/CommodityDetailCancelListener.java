/*
 * Handles the cancel button of the detail load-error dialog by finishing the activity that hosts
 * the detail page, reached through the error runnable's load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.CommodityDetailPageView;

final class CommodityDetailCancelListener implements DialogInterface.OnClickListener {
	
	private CommodityDetailErrorRunnable owner;
	
	CommodityDetailCancelListener(CommodityDetailErrorRunnable owner) {
		this.owner=owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getActivity(owner.owner.view).finish();
	}

}
