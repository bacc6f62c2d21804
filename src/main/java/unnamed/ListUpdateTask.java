/*
 * UI-thread step after a page load. It merges the loaded list info into the view's stored entries
 * or grid items and refreshes the adapter. With clear-on-load set, the stored lists are emptied
 * first; otherwise the new rows append. Entries take precedence over grid items, so only one kind
 * is added per page. The first page gets a new adapter and later pages reuse the one on screen;
 * the task then clears the loading flag and notifies the host activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.CListView;

import java.util.Iterator;

public final class ListUpdateTask implements Runnable {
    private CListView listView;
    public ListUpdateTask(CListView view) {
        listView = view;
    }
    @Override
    public final void run() {
        // Hides the loading footer.
        CListView.getFooterView(listView).setVisibility(View.GONE);
        if (CListView.isClearOnLoad(listView)) {
            CListView.getEntries(listView).clear();
            CListView.getGridItems(listView).clear();
        } else {
            // When there is a single page and the last stored entry is an ActionRow, the adapter
            // on screen is rebound to the stored entries and refreshed.
            if (CListView.getEntries(listView).size() > 0 && CListView.getEntries(listView).get(CListView.getEntries(listView).size() - 1) instanceof ActionRow
                && CListView.getPageCount(listView) == 1) {
                CListView.setActionAdapter(listView, (ActionAdapter) CListView.getListView(listView).getAdapter());
                CListView.getActionAdapter(listView).items = CListView.getEntries(listView);
                CListView.getActionAdapter(listView).notifyDataSetChanged();
            }
            // The same rebinding applies to grid items ending in an ExtraRow, through the
            // RowAdapter on screen.
            if (CListView.getGridItems(listView).size() > 0 && CListView.getGridItems(listView).get(CListView.getGridItems(listView).size() - 1) instanceof ExtraRow
                && CListView.getPageCount(listView) == 1) {
                RowAdapter adapter = (RowAdapter) CListView.getListView(listView).getAdapter();
                adapter.items = CListView.getGridItems(listView);
                adapter.notifyDataSetChanged();
            }
        }
        // Both lists are checked before this page's rows are appended below.
        if (CListView.getEntries(listView).size() <= 0 && CListView.getGridItems(listView).size() <= 0)
            listView.applyEmptyHeader(CListView.getListInfo(listView).header);
        else
            CListView.applyHeader(listView, CListView.getListInfo(listView).header);
        if (CListView.getListInfo(listView).entries.size() > 0) {
            // The empty loop body is intended: the update clause appends each new entry to the
            // stored entries.
            for (Iterator iterator = CListView.getListInfo(listView).entries.iterator(); iterator.hasNext(); CListView.getEntries(listView).add((ListEntry) iterator.next()))
                ;
            // Later pages reuse the adapter on screen; a cast failure or any other exception
            // leaves the list as it was.
            if (CListView.getPageIndex(listView) > 1) {
                try {
                    CListView.setActionAdapter(listView, (ActionAdapter) CListView.getListView(listView).getAdapter());
                    CListView.getActionAdapter(listView).items = CListView.getEntries(listView);
                    CListView.getActionAdapter(listView).notifyDataSetChanged();
                }
                catch (Exception exception) { }
            } else {
                // Page 1 builds an ActionAdapter over the stored entries list, so later appends to
                // that list show after notifyDataSetChanged.
                CListView.setActionAdapter(listView, new ActionAdapter(listView, CListView.getHostActivity(listView), CListView.getAdapterStyle(listView), CListView.getEntries(listView)));
                CListView.getListView(listView).setAdapter(CListView.getActionAdapter(listView));
            }
        } else
        if (CListView.getListInfo(listView).gridItems.size() > 0) {
            for (Iterator iterator = CListView.getListInfo(listView).gridItems.iterator(); iterator.hasNext(); CListView.getGridItems(listView).add((GridItem) iterator.next()))
                ;
            if (CListView.getPageIndex(listView) > 1) {
                try {
                    RowAdapter adapter = (RowAdapter) CListView.getListView(listView).getAdapter();
                    adapter.items = CListView.getGridItems(listView);
                    adapter.notifyDataSetChanged();
                }
                catch (Exception exception) { }
            } else {
                CListView.getListView(listView).setAdapter(new RowAdapter(listView, CListView.getHostActivity(listView), CListView.getAdapterStyle(listView), CListView.getGridItems(listView)));
            }
        }
        // Clearing the flag lets ListScrollListener start the next page.
        CListView.setLoading(listView, false);
        CListView.getHostActivity(listView).onListLoaded(CListView.getListInfo(listView));
    }

}
