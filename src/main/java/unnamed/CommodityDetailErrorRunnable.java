/*
 * Runs on the UI thread to show an alert with the failed load's exception message, with retry and
 * cancel buttons whose listeners reach the page view through this runnable's owner.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.CommodityDetailPageView;

final class CommodityDetailErrorRunnable implements Runnable {
	
	private Exception exception;
	
	final CommodityDetailLoadRunnable owner;
	
	CommodityDetailErrorRunnable(CommodityDetailLoadRunnable owner,Exception exception) {
		this.owner=owner;
		this.exception=exception;
	}

	@Override
	public final void run() {
		// Any exception from building or showing the dialog is printed and otherwise ignored.
		try {
		new AlertDialog.Builder(CommodityDetailPageView.getActivity(owner.view))
		.setIcon(R.drawable.gobackiconblack)
		.setTitle(R.string.remind_title)
		.setMessage(exception.getMessage())
		.setPositiveButton(R.string.button_retry,
		new CommodityDetailRetryListener(this))
		.setNegativeButton(R.string.button_cancel,
		new CommodityDetailCancelListener(this))
		.show();}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

}
