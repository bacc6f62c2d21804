/*
 * When the action fires, reloads the evaluation view, passing back the reload parameter that the
 * view itself holds.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopEvaluationView;

public final class RefreshCallback implements ActionCallback {

    private WeShopEvaluationView view;

    public RefreshCallback(WeShopEvaluationView weshopevaluationview) {

        view = weshopevaluationview;
    }

    @Override
    public final void onAction() {

        WeShopEvaluationView.reload(view, WeShopEvaluationView.getReloadParam(view));
    }
}
