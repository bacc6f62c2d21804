/*
 * Runs the logistics query for the tapped option on the worker thread that
 * LogisticSelectClickListener starts. It passes that option's actionParam to
 * AppUtil.queryLogistic. On success it posts LogisticResultTask with the response to the view's
 * handler. On any exception it posts a network_error toast instead.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client795790.view.WeShopLogisticView;

final class LogisticQueryTask implements Runnable
{
    final LogisticSelectClickListener clickListener;
    
    LogisticQueryTask(final LogisticSelectClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    @Override
    public final void run() {
        try {
            final LogisticResponse queryLogistic = AppUtil.queryLogistic(WeShopLogisticView.getActivity(this.clickListener.view), this.clickListener.info.actionParam);
            // The progress dialog is dismissed on both the success path and the exception path, in
            // each case before anything is posted.
            WeShopLogisticView.getProgressDialog(this.clickListener.view).dismiss();
            WeShopLogisticView.getUiHandler(this.clickListener.view).post(new LogisticResultTask(this, queryLogistic));
        }
        catch (Exception ex) {
            WeShopLogisticView.getProgressDialog(this.clickListener.view).dismiss();
            ex.printStackTrace();
            WeShopLogisticView.getUiHandler(this.clickListener.view).post(() -> Toast.makeText(WeShopLogisticView.getActivity(this.clickListener.view), R.string.network_error, Toast.LENGTH_SHORT).show());
        }
    }
}
