/*
 * Background Runnable that fetches the third tab's goods list, 20 per page, at the view's third
 * current page. It posts LoadThirdPageResultTask on success or LoadThirdPageFailTask otherwise.
 * Unlike the other tabs, it stores the paging fields and sets the list view's last-page flag
 * itself, on this thread, before posting.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

public final class LoadThirdPageTask implements Runnable {

    final WeShopPersonalCenterView view;

    public LoadThirdPageTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // kid=2 selects this tab.
            String url = WeShopPersonalCenterView.getRequestParams(view).actionParam + "&kid=2";
            ShopListResult result = AppUtil.fetchShopList(WeShopPersonalCenterView.getContext(view), url,
                    WeShopPersonalCenterView.getThirdCurrentPage(view), 20);
            if (result.status.success) {
                // Stored before posting, so the result task reads the returned current page when
                // choosing between appending and replacing.
                WeShopPersonalCenterView.setThirdLastPage(view, result.paging.lastPage);
                WeShopPersonalCenterView.setThirdCurrentPage(view, result.paging.currentPage);
                if (WeShopPersonalCenterView.getThirdCurrentPage(view) == WeShopPersonalCenterView
                        .getThirdLastPage(view)) {
                    WeShopPersonalCenterView.getListView(view).lastPage = true;
                } else {
                    WeShopPersonalCenterView.getListView(view).lastPage = false;
                }
                // A successful response is posted; an unsuccessful one only closes the dialog.
                WeShopPersonalCenterView.getHandler(view).post(new LoadThirdPageResultTask(this, result));
            } else {
                WeShopPersonalCenterView.getHandler(view).post(new LoadThirdPageFailTask(this));
            }
        } catch (Exception exception) {
            // Any exception, including a null result or status, still posts the fail task so the
            // dialog closes.
            WeShopPersonalCenterView.getHandler(view).post(new LoadThirdPageFailTask(this));
            exception.printStackTrace();
        }
    }
}
