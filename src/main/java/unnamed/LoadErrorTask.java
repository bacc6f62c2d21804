package unnamed;

import cn.ralrotra.client795790.view.WeShopReceiverAddressAddView;

final class LoadErrorTask implements Runnable {

	final CityLoadTask clt;

	LoadErrorTask(CityLoadTask clt) {
		super();
		this.clt = clt;
	}

	@Override
	public final void run() {
		// Posts again so ShowLoadErrorTask runs as its own UI-thread message.
		WeShopReceiverAddressAddView.getHandler(this.clt.owner.view).post(
				new ShowLoadErrorTask(this));
	}
}
