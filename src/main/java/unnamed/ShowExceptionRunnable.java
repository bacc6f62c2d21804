/*
 * Shows the message of an exception caught during submission in a dialog. SubmitTask posts it so
 * the dialog is built on the UI thread.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopEvaluationView;

final class ShowExceptionRunnable implements Runnable {

    private Exception exception;
    private SubmitTask owner;

    ShowExceptionRunnable(SubmitTask submittask, Exception exception1) {

        owner = submittask;
        exception = exception1;
    }

    @Override
    public final void run() {

        WeShopEvaluationView.showMessageDialog(owner.owner.view, WeShopEvaluationView.getActivity(owner.owner.view), exception.getMessage());
    }
}
