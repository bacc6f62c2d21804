/*
 * Stores the receiver from the add-address screen on a background thread, by one of two paths. In
 * modify mode it calls AppUtil.updateReceiver and returns result code 10001 with the receiver.
 * Otherwise it sends a WsReceiverAdd request, parses an AddReceiverResponse, copies the new id
 * onto the receiver and returns 10003. Server failures post SaveValidationUpdater or
 * SaveFailureUpdater to show the message, and exceptions post a network error toast. The progress
 * dialog is dismissed in every case.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class SaveAddressTask implements Runnable {
	final SaveAddressClickListener task;

	SaveAddressTask(SaveAddressClickListener task) {
		this.task = task;
	}

	@Override
	public final void run() {
		try {
			if (WeShopReceiverAddressAddView.isModify(task.view)) {
				ListData result = AppUtil.updateReceiver(WeShopReceiverAddressAddView.getActivity(task.view), WeShopReceiverAddressAddView.getReceiver(task.view));
				if (result.success)
				{
					Intent intent = new Intent();
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiver(task.view));
					WeShopReceiverAddressAddView.getActivity(task.view).setResult(10001, intent);
					WeShopReceiverAddressAddView.getActivity(task.view).finish();
				}
				else
				{
					WeShopReceiverAddressAddView.getHandler(task.view).post(new SaveValidationUpdater(this,result));
				}
			} else {
				BaseActivity activity = WeShopReceiverAddressAddView.getActivity(task.view);
				ReceiverAddress receiverAddress = WeShopReceiverAddressAddView.getReceiver(task.view);
				String appUrl = AppConfig.getBaseUrl(activity,"");
				// The free-text address and receiver name go through URLEncoder.encode so spaces
				// and non-ASCII characters survive the query string; the common parameters are
				// appended last.
				String url = appUrl + "/weshop/user/WsReceiverAdd." + AppConfig.pageExtension + "?Province=" + receiverAddress.province + "&City=" + receiverAddress.city + "&District=" + receiverAddress.district + "&postCode=" + receiverAddress.postCode + "&address=" + URLEncoder.encode(receiverAddress.address) + "&receiverName=" + URLEncoder.encode(receiverAddress.receiverName) + "&mobileNumber=" + receiverAddress.mobileNumber + "&areaCode=" + receiverAddress.areaCode + "&phoneNumber=" + receiverAddress.phoneNumber + "&phoneExt=" + receiverAddress.phoneExt + "&IsDefault=" + receiverAddress.isDefault+AppConfig.getCommonParams(activity);
				byte[] data = HttpRequester.request(activity, url, 0, true, false);
				final AddReceiverResponse response = new AddReceiverResponse(
						data);

				if (response.status.success) {

					Intent intent = new Intent();
					
					// The server's id is written onto the receiver before it goes into the intent,
					// so the caller receives the stored id.
					WeShopReceiverAddressAddView.getReceiver(task.view).id = (response.id);
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiver(task.view));
					WeShopReceiverAddressAddView.getActivity(task.view).setResult(10003, intent);
					WeShopReceiverAddressAddView.getActivity(task.view).finish();
				} else {
					WeShopReceiverAddressAddView.getHandler(task.view).post(new SaveFailureUpdater(this,response));
				}
			}
			// Dismissed after either outcome; on success the activity has already been asked to
			// finish.
			task.view.progressDialog.dismiss();
		} catch (Exception e) {
			task.view.progressDialog.dismiss();
			e.printStackTrace();
			WeShopReceiverAddressAddView.getHandler(task.view).post(() -> Toast.makeText(WeShopReceiverAddressAddView.getActivity(task.view), R.string.network_error, Toast.LENGTH_SHORT).show());
		}
	}
}
