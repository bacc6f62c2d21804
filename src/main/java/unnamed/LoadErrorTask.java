/*
 * Posted by CityLoadTask when cities come back empty; it posts ShowLoadErrorTask through the same
 * handler again instead of showing the message itself.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopReceiverAddressAddView;

final class LoadErrorTask implements Runnable {

	final CityLoadTask loadTask;

	LoadErrorTask(CityLoadTask loadTask) {
		super();
		this.loadTask = loadTask;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.getHandler(this.loadTask.owner.view).post(
				new ShowLoadErrorTask(this));
	}
}
