/*
 * Fetches the receiver addresses with AppUtil.getReceivers. When the status reports success and
 * the response has receivers, it stores them on the management view and refreshes its list. A
 * failed status shows an alert with the server message and a LoadFailureButtonListener button. An
 * exception shows a network error toast. Both go through runOnUiThread.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import cn.ralrotra.client795790.view.WeShopReceiverAddressMgtView;

public final class LoadAddressTask implements Runnable {
	private WeShopReceiverAddressMgtView view;
	public LoadAddressTask(WeShopReceiverAddressMgtView view){
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			ReceiverListResponse response = AppUtil.getReceivers(WeShopReceiverAddressMgtView.getActivity(view));
			if (response.status.success) {
				// A successful response with no receivers leaves the current list as it was.
				if (response.hasReceivers) {
					WeShopReceiverAddressMgtView.setReceiverList(view, response);
					WeShopReceiverAddressMgtView.refreshList(view);
				}
			} else {
				WeShopReceiverAddressMgtView.getActivity(view).runOnUiThread(() -> (new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(view))).setIcon(R.drawable.icon)
				.setTitle(R.string.app_illegal_errors_label)
				.setMessage(response.status.message)
				.setNeutralButton(R.string.auth_failed_button_label,
						new LoadFailureButtonListener(this)).show());
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopReceiverAddressMgtView.getActivity(view).runOnUiThread(() -> Toast.makeText(WeShopReceiverAddressMgtView.getActivity(view), R.string.network_error, Toast.LENGTH_SHORT).show());
		}
	}
}
