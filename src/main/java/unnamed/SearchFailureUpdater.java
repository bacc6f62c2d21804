/*
 * Posted by SearchItemsTask when the server reports failure. It dismisses the progress dialog and
 * shows the status message.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopShopHomeView;

final class SearchFailureUpdater implements Runnable {
	private SearchItemsTask task;
    private SearchItemsResponse response;

	SearchFailureUpdater(SearchItemsTask task, SearchItemsResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getProgressDialog(task.view).dismiss();
		WeShopShopHomeView.showMessage(task.view, WeShopShopHomeView.getActivity(task.view), response.status.message);

		// With no item adapter created yet, the list view's adapter is cleared so no rows are
		// shown.
		if (WeShopShopHomeView.getItemAdapter(task.view) == null) {
			WeShopShopHomeView.getItemListView(task.view).setAdapter(null);
		}
	}
}
