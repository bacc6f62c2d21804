/*
 * Handles a tap on a message row. It builds an ActionItem with mainType 20, subType 240 and a
 * parameter that carries the message's id as ToUID and an ItemId of 0. It then dispatches the item
 * through ActionHandler with the adapter's activity.
 */
package unnamed;

import android.view.View;

final class MessageItemClickListener implements View.OnClickListener
{
    private MessageListAdapter adapter;
    private MessageItem item;
    
    MessageItemClickListener(final MessageListAdapter adapter, final MessageItem item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        final ActionItem actionItem = new ActionItem();
        actionItem.mainType = 20;
        actionItem.subType = 240;
        actionItem.actionParam = "&ToUID=" + this.item.id + "&ItemId=0";
        ActionHandler.performAction(this.adapter.activity, actionItem, null);
    }
}
