package unnamed;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

/**
 * Background fetch of the "kid=3" list, using its own page counter; results and failures are
 * posted through the view's handler.
 */
public final class LoadSecondPageTask implements Runnable {

    final WeShopPersonalCenterView view;

    public LoadSecondPageTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Appends the kind parameter to the request params.
            String url = WeShopPersonalCenterView.getRequestParams(view).actionParam + "&kid=3";
            ShopListResult result = AppUtil.fetchShopList(WeShopPersonalCenterView.getContext(view), url,
                    WeShopPersonalCenterView.getSecondCurrentPage(view), 20);
            // On an unsuccessful status nothing is posted and the dialog stays open.
            if (result.status.success) {
                WeShopPersonalCenterView.getHandler(view).post(new LoadSecondPageResultTask(this, result));
            }
        } catch (Exception exception) {
            // Exceptions dismiss the dialog on the handler's thread.
            WeShopPersonalCenterView.getHandler(view).post(new LoadSecondPageFailTask(this));
            exception.printStackTrace();
        }
    }
}
