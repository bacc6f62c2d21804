/*
 * Reloads the message list when an activity returns with result code 60235. All other result codes
 * and the request code are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client795790.view.WeShopMessageLastListView;

public final class MessageResultListener implements ActivityResultCallback
{
    private WeShopMessageLastListView listView;
    
    public MessageResultListener(final WeShopMessageLastListView listView) {
        this.listView = listView;
    }
    
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Reload the message list from the first page
        if (resultCode == 60235) {
            WeShopMessageLastListView.getItems(this.listView).clear();
            // Notifying right after the clear empties the visible list before the reload starts.
            WeShopMessageLastListView.getMessageAdapter(this.listView).notifyDataSetChanged();
            // The page is reset before the thread starts, so the load task reads page 1.
            WeShopMessageLastListView.setPage(this.listView, 1);
            new Thread(WeShopMessageLastListView.getLoadTask(this.listView)).start();
        }
    }
}
