/*
 * Background runnable that loads one page of up to 50 entries for a CListView and hands the
 * outcome to the UI thread through the view's handler.
 */
package unnamed;

import cn.ralrotra.client795790.view.CListView;

public final class ListPageLoader implements Runnable {
    final CListView listView;
    public ListPageLoader(CListView view) {
        listView = view;
    }
    @Override
    public final void run() {
        // The loading flag keeps ListScrollListener from starting another page meanwhile; it is
        // cleared here on exception, and ListUpdateTask clears it after a successful update.
        CListView.setLoading(listView, true);
        try {
            CListView.setFirstLoad(listView, false);
            // The page index comes from the view, which ListScrollListener advances before
            // starting this loader; the keyword is empty.
            CListView.setListInfo(listView, AppUtil.loadList(CListView.getHostActivity(listView), CListView.getActionItem(listView), "", CListView.getPageIndex(listView), 50, CListView.isForceRefresh(listView)));
            if (!CListView.getListInfo(listView).status.success) {
                ListData listData = CListView.getListInfo(listView).status;
                String text = CListView.getListInfo(listView).status.message;
                CListView.getHandler(listView).post(new ListEmptyUpdater(this, listData, text));
            } else {
                CListView.postUpdate(listView);
            }
        } catch (Exception exception) {
            CListView.setLoading(listView, false);
            // Any exception, including one from a failed load, leads to the retry/cancel dialog.
            CListView.getHandler(listView).post(new ListErrorDialog(this, exception));
        }
    }
}
