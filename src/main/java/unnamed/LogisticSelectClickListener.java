/*
 * Handles a tap on one logistics option. It clears the selected flag on every item in the list,
 * sets only this listener's item, and calls updateItems with the view's selected position. It then
 * starts LogisticQueryTask on a new thread for that item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopLogisticView;

import java.util.List;

public final class LogisticSelectClickListener implements View.OnClickListener
{
    final ActionItem info;
    private List items;
    final WeShopLogisticView view;
    
    public LogisticSelectClickListener(final WeShopLogisticView view, final List items, final ActionItem info) {
        this.view = view;
        this.items = items;
        this.info = info;
    }
    
    @Override
    public final void onClick(final View view) {
        for (int i = 0; i < this.items.size(); ++i) {
            ((ActionItem)this.items.get(i)).selected = false;
        }
        this.info.selected = true;
        this.view.updateItems(this.items, WeShopLogisticView.getSelectedPosition(this.view));
        new Thread(new LogisticQueryTask(this)).start();
    }
}
