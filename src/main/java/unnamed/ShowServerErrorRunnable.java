/*
 * Shows the message carried by the ListData of a failed URL-based submission in a dialog, after
 * SubmitTask posts it to the UI handler.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopEvaluationView;

final class ShowServerErrorRunnable implements Runnable {

    private SubmitTask owner;
    private ListData result;

    ShowServerErrorRunnable(SubmitTask submittask, ListData listdata) {

        owner = submittask;
        result = listdata;
    }

    @Override
    public final void run() {

        WeShopEvaluationView.showMessageDialog(owner.owner.view, WeShopEvaluationView.getActivity(owner.owner.view), result.message);
    }
}
