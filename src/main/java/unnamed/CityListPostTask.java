package unnamed;

import cn.ralrotra.client795790.view.WeShopReceiverAddressAddView;

final class CityListPostTask implements Runnable {

	private CityLoadTask clt;
	private CityListResult ci;

	CityListPostTask(CityLoadTask clt, CityListResult ci) {
		super();
		this.clt = clt;
		this.ci = ci;

	}

	@Override
	public final void run() {
		// Runs on the UI thread and passes the failure text from the city result to the view.
		WeShopReceiverAddressAddView.showMessage(this.clt.owner.view,
				WeShopReceiverAddressAddView.getActivity(this.clt.owner.view),
				this.ci.status.message);
	}
}
