package unnamed;

import cn.ralrotra.client795790.view.WeShopReceiverAddressAddView;

final class ShowLoadErrorTask implements Runnable {

	private LoadErrorTask task;

	ShowLoadErrorTask(LoadErrorTask task) {
		super();
		this.task = task;

	}

	@Override
	public final void run() {
		// Shows the city-or-postcode error when the city request succeeded but found no cities.
		WeShopReceiverAddressAddView.showMessage(this.task.loadTask.owner.view,
				WeShopReceiverAddressAddView.getActivity(this.task.loadTask.owner.view),
				this.task.loadTask.owner.view.getResources().getString(
						R.string.cityorpostcodeerror));
	}
}
