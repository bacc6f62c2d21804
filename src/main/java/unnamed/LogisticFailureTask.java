/*
 * Shows the status message of a failed logistics response through the view's showError. It reaches
 * the view through the result task, then the query, then the click listener.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopLogisticView;

final class LogisticFailureTask implements Runnable
{
    private LogisticResultTask task;
    
    LogisticFailureTask(final LogisticResultTask task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
        WeShopLogisticView.showError(this.task.query.clickListener.view, WeShopLogisticView.getActivity(this.task.query.clickListener.view), this.task.result.status.message);
    }
}
