package unnamed;

import cn.ralrotra.client795790.view.WeShopReceiverAddressAddView;

final class ShowLoadErrorTask implements Runnable {

	private LoadErrorTask let;

	ShowLoadErrorTask(LoadErrorTask let) {
		super();
		this.let = let;

	}

	@Override
	public final void run() {
		// Shows the city-or-postcode error when the city request succeeded but found no cities.
		WeShopReceiverAddressAddView.showMessage(this.let.clt.owner.view,
				WeShopReceiverAddressAddView.getActivity(this.let.clt.owner.view),
				this.let.clt.owner.view.getResources().getString(
						R.string.cityorpostcodeerror));
	}
}
