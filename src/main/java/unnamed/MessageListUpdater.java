/*
 * Applies a finished message fetch to the list screen. It hides the loading view and appends the
 * fetched items to the view's item list. On page 1 it builds a MessageListAdapter over that list
 * and installs it; on later pages it only notifies the existing adapter. An empty result only
 * hides the loading view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopMessageLastListView;

import java.util.List;

public final class MessageListUpdater implements Runnable
{
    private WeShopMessageLastListView listView;
    
    public MessageListUpdater(final WeShopMessageLastListView listView) {
        this.listView = listView;
    }
    
    @Override
    public final void run() {
        WeShopMessageLastListView.getLoadingView(this.listView).setVisibility(View.GONE);
        final List<MessageItem> items = WeShopMessageLastListView.getResult(this.listView).items;
        if (items.size() > 0) {
            for (final MessageItem messageItem : items) {
                WeShopMessageLastListView.getItems(this.listView).add(messageItem);
            }
            // Later pages reuse the adapter built for page 1, which already holds the list the
            // items were appended to.
            if (WeShopMessageLastListView.getPage(this.listView) > 1) {
                WeShopMessageLastListView.getMessageAdapter(this.listView).notifyDataSetChanged();
            }
            else {
                WeShopMessageLastListView.setMessageAdapter(this.listView, new MessageListAdapter(this.listView, WeShopMessageLastListView.getActivity(this.listView), WeShopMessageLastListView.getListConfig(this.listView), WeShopMessageLastListView.getItems(this.listView)));
                WeShopMessageLastListView.getListView(this.listView).setAdapter(WeShopMessageLastListView.getMessageAdapter(this.listView));
            }
        }
    }
}
