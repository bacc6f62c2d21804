/*
 * Posted by CityLoadTask through the view's handler when the region request fails, and shows the
 * server's status message on the address-add view.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopReceiverAddressAddView;

final class CityListPostTask implements Runnable {

	private CityLoadTask task;
	private CityListResult result;

	CityListPostTask(CityLoadTask task, CityListResult result) {
		super();
		this.task = task;
		this.result = result;

	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(this.task.owner.view,
				WeShopReceiverAddressAddView.getActivity(this.task.owner.view),
				this.result.status.message);
	}
}
