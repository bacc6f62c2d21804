package unnamed;

import cn.ralrotra.client795790.view.WeShopMessageHistroyListView;

/**
 * Loads the conversation again on a worker thread and shows it through the refresher's list.
 */
public final class RefreshTask implements Runnable {

	private WeShopListRefresher refresher;

	public RefreshTask(WeShopListRefresher refresher) {
		this.refresher = refresher;
	}

	@Override
	public final void run() {
		// The refresher's list view is read when this runs, not when the task is created.
		WeShopMessageHistroyListView.load(refresher.listView);
	}
}
