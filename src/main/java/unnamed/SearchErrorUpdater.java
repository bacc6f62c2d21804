/*
 * Posted by SearchItemsTask after an exception. It only dismisses the shop home progress dialog
 * and shows no message.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopShopHomeView;

final class SearchErrorUpdater implements Runnable {
	private SearchItemsTask task;

	SearchErrorUpdater(SearchItemsTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getProgressDialog(task.view).dismiss();
	}
}
