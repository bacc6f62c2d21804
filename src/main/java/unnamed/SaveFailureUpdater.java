/*
 * Posted by SaveAddressTask to the add view's handler when the server rejects a new address. It
 * shows the response's status message through the view's showMessage.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopReceiverAddressAddView;

final class SaveFailureUpdater implements Runnable {
	private SaveAddressTask task;
	private AddReceiverResponse response;

	SaveFailureUpdater(SaveAddressTask task,AddReceiverResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(task.task.view, WeShopReceiverAddressAddView.getActivity(task.task.view),
				response.status.message);
	}
}
