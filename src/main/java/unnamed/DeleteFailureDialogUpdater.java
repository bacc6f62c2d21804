/*
 * Posted by DeleteAddressTask when the update is rejected. On the UI thread it shows an alert with
 * the server's message from the ListData result and a single neutral button handled by
 * DeleteFailureButtonListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client795790.view.WeShopReceiverAddressDetailView;

final class DeleteFailureDialogUpdater implements Runnable {
	private DeleteAddressTask task;
	private ListData result;

	DeleteFailureDialogUpdater(DeleteAddressTask task,ListData result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		(new AlertDialog.Builder(WeShopReceiverAddressDetailView
				.getActivity(task.task.view)))
				.setIcon(R.drawable.icon)
				.setTitle(R.string.app_illegal_errors_label)
				.setMessage(result.message)
				.setNeutralButton(R.string.auth_failed_button_label,
						new DeleteFailureButtonListener(this)).show();
	}
}
