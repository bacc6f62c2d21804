/*
 * Background Runnable that fetches the second tab's list, 20 per page, at the view's second
 * current page and posts LoadSecondPageResultTask on success or LoadSecondPageFailTask otherwise.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

public final class LoadSecondPageTask implements Runnable {

    final WeShopPersonalCenterView view;

    public LoadSecondPageTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // kid=3 selects this tab on the same stored action parameter.
            String url = WeShopPersonalCenterView.getRequestParams(view).actionParam + "&kid=3";
            ShopListResult result = AppUtil.fetchShopList(WeShopPersonalCenterView.getContext(view), url,
                    WeShopPersonalCenterView.getSecondCurrentPage(view), 20);
            // An unsuccessful status only closes the dialog.
            if (result.status.success) {
                WeShopPersonalCenterView.getHandler(view).post(new LoadSecondPageResultTask(this, result));
            } else {
                WeShopPersonalCenterView.getHandler(view).post(new LoadSecondPageFailTask(this));
            }
        } catch (Exception exception) {
            // Any exception, including a null result or status, still posts the fail task so the
            // dialog closes.
            WeShopPersonalCenterView.getHandler(view).post(new LoadSecondPageFailTask(this));
            exception.printStackTrace();
        }
    }
}
