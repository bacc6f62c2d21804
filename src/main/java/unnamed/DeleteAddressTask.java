/*
 * Runs on the thread DeleteAddressClickListener starts. It sets the receiver's isDefault flag to
 * true and sends the receiver through AppUtil.updateReceiver. On success it sets result code 10003
 * and finishes the activity. A server failure posts DeleteFailureDialogUpdater to the view's
 * handler, and any exception posts a network error toast.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client795790.view.WeShopReceiverAddressDetailView;

final class DeleteAddressTask implements Runnable {
	final DeleteAddressClickListener task;

	DeleteAddressTask(DeleteAddressClickListener task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// The flag is changed on the shared receiver object before the request, so it stays set
		// even if the update fails.
		WeShopReceiverAddressDetailView.getReceiver(task.view).isDefault = true;
		try {
			ListData result = AppUtil.updateReceiver(WeShopReceiverAddressDetailView.getActivity(task.view),
					WeShopReceiverAddressDetailView.getReceiver(task.view));
			if (result.success) {
				Intent intent = new Intent();
				// 10003 is the result code SaveAddressTask also uses after an add.
				WeShopReceiverAddressDetailView.getActivity(task.view).setResult(10003, intent);
				WeShopReceiverAddressDetailView.getActivity(task.view).finish();
			} else {
				WeShopReceiverAddressDetailView.getHandler(task.view).post(
				new DeleteFailureDialogUpdater(this,result));
			}
			// Dismissed on both server outcomes; the failure dialog goes through the handler
			// because this thread must not touch views.
			WeShopReceiverAddressDetailView.getProgressDialog(task.view).dismiss();
		} catch (Exception e) {
			WeShopReceiverAddressDetailView.getProgressDialog(task.view).dismiss();
			e.printStackTrace();
			WeShopReceiverAddressDetailView.getHandler(task.view).post(() -> Toast.makeText(WeShopReceiverAddressDetailView.getActivity(task.view), R.string.network_error, Toast.LENGTH_SHORT).show());
		}
	}
}
