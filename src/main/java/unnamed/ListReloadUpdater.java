/*
 * Runs on the view's UI thread to swap in a reloaded result. It clears the stored entries and grid
 * items, sets the new list info and then calls postUpdate to rebuild the display.
 */
package unnamed;

import cn.ralrotra.client795790.view.CListView;

final class ListReloadUpdater implements Runnable {

    @Override
    public final void run() {
        CListView.getEntries(loader.owner.listView).clear();
        CListView.getGridItems(loader.owner.listView).clear();
        CListView.setListInfo(loader.owner.listView, result);
        CListView.postUpdate(loader.owner.listView);
    }

    ListReloadUpdater(ListReloadTask task, ListResult listResult) {
        loader = task;
        result = listResult;
    }

    private ListResult result;
    private ListReloadTask loader;
}
