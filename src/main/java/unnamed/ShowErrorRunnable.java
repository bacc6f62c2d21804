/*
 * Shows a message dialog saying no cover info is available. PickPhotosClickListener posts it to
 * the UI handler when its cover info list is empty.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopEvaluationView;

final class ShowErrorRunnable implements Runnable {

    private PickPhotosClickListener owner;

    ShowErrorRunnable(PickPhotosClickListener pickphotosclicklistener) {

        owner = pickphotosclicklistener;
    }

    @Override
    public final void run() {

        WeShopEvaluationView.showMessageDialog(owner.view, WeShopEvaluationView.getActivity(owner.view), WeShopEvaluationView.getActivity(owner.view).getString(R.string.evaluation_no_cover_info));
    }
}
