/*
 * Action callback that reports the list view's current list info to its host activity through
 * onListLoaded.
 */
package unnamed;

import cn.ralrotra.client795790.view.CListView;

public final class ListUpdateCallback implements ActionCallback {

    private CListView listView;

    public ListUpdateCallback(CListView view) {
        listView = view;
    }

    @Override
    public final void onAction() {
        CListView.getHostActivity(listView).onListLoaded(CListView.getListInfo(listView));
    }
}
