/*
 * Runs on the login view's handler and passes the send-code response's message to the view's
 * showMessage. SendCodeTask posts it only when the response reports failure.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopLoginView;

final class SendCodeResultTask implements Runnable
{
    private SendCodeTask task;
    private ListData result;
    
    SendCodeResultTask(final SendCodeTask task, final ListData result) {
        this.task = task;
        this.result = result;
    }
    
    @Override
    public final void run() {
        WeShopLoginView.showMessage(this.task.clickListener.loginView, WeShopLoginView.getActivity(this.task.clickListener.loginView), this.result.message);
    }
}
