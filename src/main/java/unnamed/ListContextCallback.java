/*
 * Callback that, when fired, rebinds the list view to its own host activity through CListView's
 * static bindActivity helper.
 */
package unnamed;

import cn.ralrotra.client795790.view.CListView;

public final class ListContextCallback implements ContextCallback {

    private CListView listView;

    public ListContextCallback(CListView view) {
        listView = view;
    }

    @Override
    public final void onCallback() {
        CListView.bindActivity(listView, CListView.getHostActivity(listView));
    }
}
