/*
 * Shows the detail screen's progress dialog, then runs DeleteAddressTask on a new thread so the
 * network call stays off the UI thread. The task dismisses the dialog when it ends.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopReceiverAddressDetailView;

public final class DeleteAddressClickListener implements
		android.view.View.OnClickListener {
	final WeShopReceiverAddressDetailView view;

	public DeleteAddressClickListener(WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.getProgressDialog(view).show();
		(new Thread(new DeleteAddressTask(this))).start();
	}
}
