/*
 * Applies a successful second-tab fetch on the handler's thread, like the first-tab result task
 * but with the view's second paging fields, item list and adapter, and with no filtering of items
 * whose content is null. It stores paging, sets the shared list view's last-page flag, closes the
 * dialog, then appends later pages or replaces page 1. The second adapter is attached to the same
 * list view the other tabs use.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

final class LoadSecondPageResultTask implements Runnable {

    private LoadSecondPageTask task;
    private ShopListResult result;

    LoadSecondPageResultTask(LoadSecondPageTask task, ShopListResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.setSecondLastPage(task.view, result.paging.lastPage);
        WeShopPersonalCenterView.setSecondCurrentPage(task.view, result.paging.currentPage);
        if (WeShopPersonalCenterView.getSecondCurrentPage(task.view) == WeShopPersonalCenterView
                .getSecondLastPage(task.view)) {
            WeShopPersonalCenterView.getListView(task.view).lastPage = true;
        } else {
            WeShopPersonalCenterView.getListView(task.view).lastPage = false;
        }
        WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
        WeShopPersonalCenterView.setSecondPageResult(task.view, result);
        // Example: with currentPage 3 and lastPage 3 the flag above is true, and these items are
        // appended after the earlier pages.
        if (WeShopPersonalCenterView.getSecondCurrentPage(task.view) > 1) {
            WeShopPersonalCenterView.getSecondItemList(task.view).addAll(result.items);
            WeShopPersonalCenterView.getSecondAdapter(task.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setSecondItems(task.view, result.items);
            // The reusable flag is shared with the other tabs; once it is cleared below, page-1
            // loads build a new adapter until the flag is set again.
            if (WeShopPersonalCenterView.isReusable(task.view)
                    && WeShopPersonalCenterView.getSecondAdapter(task.view) != null) {
                WeShopPersonalCenterView.getSecondAdapter(task.view).items = result.items;
                WeShopPersonalCenterView.getSecondAdapter(task.view).notifyDataSetChanged();
                WeShopPersonalCenterView.setReusable(task.view, false);
            } else {
                WeShopPersonalCenterView.setSecondAdapter(task.view, new PersonalCenterAdapter(
                        task.view, WeShopPersonalCenterView.getContext(task.view),
                        WeShopPersonalCenterView.getSecondItemList(task.view)));
                WeShopPersonalCenterView.getListView(task.view).setAdapter(
                        WeShopPersonalCenterView.getSecondAdapter(task.view));
            }
        }
        if (WeShopPersonalCenterView.getSecondItemList(task.view).size() > 0) {
            WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
            WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
        }
    }
}
