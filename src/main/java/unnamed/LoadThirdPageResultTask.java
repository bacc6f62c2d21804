/*
 * Applies a successful third-tab fetch on the handler's thread. Its paging and last-page flag were
 * already set by LoadThirdPageTask. The list holds goods entries: each result item's goods list is
 * flattened into the view's third item list, which toPageItems converts for setThirdItems. Later
 * pages append; page 1 either refills the list and reuses the third adapter once when the reusable
 * flag is set, or adds to the list and attaches a new ProductAdapter over getThirdSource.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

final class LoadThirdPageResultTask implements Runnable {

    private LoadThirdPageTask task;
    private ShopListResult result;

    LoadThirdPageResultTask(LoadThirdPageTask task, ShopListResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
        WeShopPersonalCenterView.setThirdPageResult(task.view, result);
        // For pages after the first, every goods entry of each item is appended, as on page 1.
        if (WeShopPersonalCenterView.getThirdCurrentPage(task.view) > 1) {
            for (int i = 0; i < result.items.size(); i++) {
                // addAll copies one whole goods list per item; e.g. two items with 3 and 2 goods
                // add 5 entries.
                WeShopPersonalCenterView.getThirdItemList(task.view).addAll(((DetailItem) result.items.get(i)).goods.goodsList);
            }
            // The converted items are rebuilt from the entire accumulated list, not just this
            // page.
            WeShopPersonalCenterView.setThirdItems(task.view,
                    WeShopPersonalCenterView.toPageItems(task.view, WeShopPersonalCenterView.getThirdItemList(task.view)));
            WeShopPersonalCenterView.getThirdAdapter(task.view).notifyDataSetChanged();
        } else if (WeShopPersonalCenterView.isReusable(task.view)
                && WeShopPersonalCenterView.getThirdAdapter(task.view) != null) {
            // Cleared first, so the reused adapter does not keep entries from an earlier load.
            WeShopPersonalCenterView.getThirdItemList(task.view).clear();
            for (int i = 0; i < result.items.size(); i++) {
                for (int j = 0; j < ((DetailItem) result.items.get(i)).goods.goodsList.size(); j++) {
                    WeShopPersonalCenterView.getThirdItemList(task.view)
                            .add(((DetailItem) result.items.get(i)).goods.goodsList.get(j));
                }
            }
            WeShopPersonalCenterView.setThirdItems(task.view,
                    WeShopPersonalCenterView.toPageItems(task.view, WeShopPersonalCenterView.getThirdItemList(task.view)));
            // The adapter is pointed at getThirdSource, not at the flattened goods list itself.
            WeShopPersonalCenterView.getThirdAdapter(task.view).items = WeShopPersonalCenterView
                    .getThirdSource(task.view);
            WeShopPersonalCenterView.getThirdAdapter(task.view).notifyDataSetChanged();
            WeShopPersonalCenterView.setReusable(task.view, false);
        } else {
            // No clear happens on this path, so page 1 adds to whatever the third item list
            // already holds.
            for (int i = 0; i < result.items.size(); i++) {
                for (int j = 0; j < ((DetailItem) result.items.get(i)).goods.goodsList.size(); j++) {
                    WeShopPersonalCenterView.getThirdItemList(task.view)
                            .add(((DetailItem) result.items.get(i)).goods.goodsList.get(j));
                }
            }
            WeShopPersonalCenterView.setThirdItems(task.view,
                    WeShopPersonalCenterView.toPageItems(task.view, WeShopPersonalCenterView.getThirdItemList(task.view)));
            WeShopPersonalCenterView.setThirdAdapter(task.view, new ProductAdapter(task.view, WeShopPersonalCenterView
                    .getContext(task.view), WeShopPersonalCenterView.getThirdSource(task.view)));
            WeShopPersonalCenterView.getListView(task.view).setAdapter(
                    WeShopPersonalCenterView.getThirdAdapter(task.view));
        }
        // Visibility follows the goods count, so items with empty goods lists show the empty view
        // when nothing was collected before.
        if (WeShopPersonalCenterView.getThirdItemList(task.view).size() > 0) {
            WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
        }
    }
}
