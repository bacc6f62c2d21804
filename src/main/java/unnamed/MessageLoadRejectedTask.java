/*
 * Shows the server's status message through the view's showError. It reads the result stored on
 * the view when it runs, not a copy taken earlier.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopMessageLastListView;

final class MessageLoadRejectedTask implements Runnable
{
    private MessageLoadTask task;
    
    MessageLoadRejectedTask(final MessageLoadTask task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
        WeShopMessageLastListView.showError(this.task.listView, WeShopMessageLastListView.getActivity(this.task.listView), WeShopMessageLastListView.getResult(this.task.listView).status.message);
    }
}
