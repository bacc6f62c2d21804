/*
 * Background Runnable that fetches the first tab's list, 20 per page, at the view's current page
 * number and posts the outcome to the view's handler: LoadFirstPageResultTask on success,
 * LoadFirstPageFailTask otherwise.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

public final class LoadFirstPageTask implements Runnable {

    final WeShopPersonalCenterView view;

    public LoadFirstPageTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // The tab is chosen by appending kid=4 to the stored action parameter.
            String url = WeShopPersonalCenterView.getRequestParams(view).actionParam + "&kid=4";
            ShopListResult result = AppUtil.fetchShopList(WeShopPersonalCenterView.getContext(view), url,
                    WeShopPersonalCenterView.getCurrentPage(view), 20);
            // An unsuccessful status only closes the loading dialog.
            if (result.status.success) {
                WeShopPersonalCenterView.getHandler(view).post(new LoadFirstPageResultTask(this, result));
            } else {
                WeShopPersonalCenterView.getHandler(view).post(new LoadFirstPageFailTask(this));
            }
        } catch (Exception exception) {
            // Any exception, including a null result or status, still posts the fail task so the
            // dialog closes.
            WeShopPersonalCenterView.getHandler(view).post(new LoadFirstPageFailTask(this));
            exception.printStackTrace();
        }
    }
}
