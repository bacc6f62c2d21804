/*
 * Shows the server's message from a failed API submission in a dialog. SubmitTask posts it when
 * the result's success flag is false.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopEvaluationView;

final class ShowOrderResultRunnable implements Runnable {

    private SubmitTask owner;
    private SubmitResult result;

    ShowOrderResultRunnable(SubmitTask submittask, SubmitResult submitresult) {

        owner = submittask;
        result = submitresult;
    }

    @Override
    public final void run() {

        WeShopEvaluationView.showMessageDialog(owner.owner.view, WeShopEvaluationView.getActivity(owner.owner.view), result.result.message);
    }
}
