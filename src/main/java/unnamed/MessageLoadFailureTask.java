/*
 * Shows a failed message load through the view's showError, using the message of the exception
 * that MessageLoadTask caught.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopMessageLastListView;

final class MessageLoadFailureTask implements Runnable
{
    private MessageLoadTask task;
    private Exception exception;
    
    MessageLoadFailureTask(final MessageLoadTask task, final Exception exception) {
        this.task = task;
        this.exception = exception;
    }
    
    @Override
    public final void run() {
        WeShopMessageLastListView.showError(this.task.listView, WeShopMessageLastListView.getActivity(this.task.listView), this.exception.getMessage());
    }
}
