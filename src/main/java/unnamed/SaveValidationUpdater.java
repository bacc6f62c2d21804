/*
 * Posted by SaveAddressTask when an update in modify mode fails. It shows the ListData message
 * through the add view's showMessage.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopReceiverAddressAddView;

final class SaveValidationUpdater implements Runnable {
	private SaveAddressTask task;
	private ListData result;

	SaveValidationUpdater(SaveAddressTask task,ListData result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(task.task.view, WeShopReceiverAddressAddView.getActivity(task.task.view),
				result.message);
	}
}
