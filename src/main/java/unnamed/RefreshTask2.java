package unnamed;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

public final class RefreshTask2 implements Runnable {
	private WeShopPersonalCenterView view;

	public RefreshTask2(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// Wraps the view's refreshData as a Runnable so it can be posted.
		WeShopPersonalCenterView.refreshData(this.view);
	}
}
