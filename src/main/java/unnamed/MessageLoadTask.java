/*
 * Fetches one page of messages, 20 per page, for the view's current page and stores the result on
 * the view. It then hands off to onLoaded, or posts an error task to the view's handler.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopMessageLastListView;

public final class MessageLoadTask implements Runnable
{
    final WeShopMessageLastListView listView;
    
    public MessageLoadTask(final WeShopMessageLastListView listView) {
        this.listView = listView;
    }
    
    @Override
    public final void run() {
        // The loading flag is set before the fetch, and the exception path clears it again.
        WeShopMessageLastListView.setLoading(this.listView, true);
        try {
            // The result is stored on the view because MessageLoadRejectedTask and
            // MessageListUpdater both read it from there.
            WeShopMessageLastListView.setResult(this.listView, AppUtil.fetchMessages(WeShopMessageLastListView.getActivity(this.listView), 20, WeShopMessageLastListView.getPage(this.listView)));
            // When the server reports failure, MessageLoadRejectedTask shows the server's message.
            if (!WeShopMessageLastListView.getResult(this.listView).status.success) {
                WeShopMessageLastListView.getUiHandler(this.listView).post(new MessageLoadRejectedTask(this));
                return;
            }
            WeShopMessageLastListView.onLoaded(this.listView);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            WeShopMessageLastListView.setLoading(this.listView, false);
            // The exception itself goes to MessageLoadFailureTask, which shows its message as the
            // error text.
            WeShopMessageLastListView.getUiHandler(this.listView).post(new MessageLoadFailureTask(this, ex));
        }
    }
}
