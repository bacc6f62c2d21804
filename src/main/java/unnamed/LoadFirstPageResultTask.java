/*
 * Applies a successful first-tab fetch to the owning view on the handler's thread. Items whose
 * detail content is null are dropped, paging is stored and the list's last-page flag set. Page 1
 * then replaces the item list, reusing the existing adapter once when the view's reusable flag is
 * set and otherwise attaching a new adapter, while later pages are appended. Finally the list or
 * the empty view is shown, depending on whether any items remain.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

final class LoadFirstPageResultTask implements Runnable {

    private LoadFirstPageTask task;
    private ShopListResult result;

    LoadFirstPageResultTask(LoadFirstPageTask task, ShopListResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        int i;
        for (i = 0; i < result.items.size(); i++) {
            if (((DetailItem) result.items.get(i)).detail.content == null) {
                result.items.remove(i);
                // Stepping i back after a removal re-checks the element that shifted into slot i;
                // e.g. with [a(null), b], a is removed at 0, i returns to 0 and b is tested next.
                i--;
            }
        }
        WeShopPersonalCenterView.setLastPage(task.view, result.paging.lastPage);
        WeShopPersonalCenterView.setCurrentPage(task.view, result.paging.currentPage);
        if (WeShopPersonalCenterView.getCurrentPage(task.view) == WeShopPersonalCenterView
                .getLastPage(task.view)) {
            WeShopPersonalCenterView.getListView(task.view).lastPage = true;
        } else {
            WeShopPersonalCenterView.getListView(task.view).lastPage = false;
        }
        WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
        WeShopPersonalCenterView.setPageResult(task.view, result);
        // Page 2 or later appends to the existing list, so the adapter built for page 1 has to
        // exist already.
        if (WeShopPersonalCenterView.getCurrentPage(task.view) > 1) {
            WeShopPersonalCenterView.getItemList(task.view).addAll(result.items);
            WeShopPersonalCenterView.getAdapter(task.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setItems(task.view, result.items);
            if (WeShopPersonalCenterView.isReusable(task.view)
                    && WeShopPersonalCenterView.getAdapter(task.view) != null) {
                WeShopPersonalCenterView.getAdapter(task.view).items = result.items;
                WeShopPersonalCenterView.getAdapter(task.view).notifyDataSetChanged();
                WeShopPersonalCenterView.setReusable(task.view, false);
            } else {
                WeShopPersonalCenterView.setAdapter(
                        task.view,
                        new PersonalCenterAdapter(task.view, WeShopPersonalCenterView
                                .getContext(task.view), WeShopPersonalCenterView
                                .getItemList(task.view)));
                WeShopPersonalCenterView.getListView(task.view).setAdapter(
                        WeShopPersonalCenterView.getAdapter(task.view));
            }
        }
        // The check uses the whole accumulated list, so an empty later page still shows the list
        // if earlier pages had items.
        if (WeShopPersonalCenterView.getItemList(task.view).size() > 0) {
            WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
            WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
        } else {
            WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
        }
    }
}
