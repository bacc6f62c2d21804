/*
 * Runs on the UI thread after a successful search and dismisses the progress dialog. The first
 * time, it creates a ShopItemAdapter from the display items and attaches it to the item list.
 * After that, it passes the new display items to the existing adapter, notifies it and clears a
 * pending reset flag.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopShopHomeView;

final class SearchSuccessUpdater implements Runnable {
	private SearchItemsTask task;

	SearchSuccessUpdater(SearchItemsTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getProgressDialog(task.view).dismiss();
		if (WeShopShopHomeView.getItemAdapter(task.view) == null) {
			WeShopShopHomeView.setItemAdapter(task.view, new ShopItemAdapter(
					task.view,WeShopShopHomeView.getActivity(task.view), WeShopShopHomeView.getDisplayItems(task.view)));
			WeShopShopHomeView.getItemListView(task.view).setAdapter(
					WeShopShopHomeView.getItemAdapter(task.view));
		} else {
			WeShopShopHomeView.getItemAdapter(task.view).setItems(WeShopShopHomeView.getDisplayItems(task.view));
			WeShopShopHomeView.getItemAdapter(task.view).notifyDataSetChanged();
			if (WeShopShopHomeView.isResetPending(task.view)) {
				WeShopShopHomeView.setResetPending(task.view, false);
			}
		}
	}
}
