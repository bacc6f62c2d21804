/*
 * Background reload started after a list result returns. It fetches a fresh list through
 * AppUtil.reloadList, posts ListReloadUpdater to the view only on success, and prints and drops
 * any exception.
 */
package unnamed;

import cn.ralrotra.client795790.view.CListView;

final class ListReloadTask implements Runnable {

    final ListActivityResultListener owner;

    ListReloadTask(ListActivityResultListener listener) {
        owner = listener;
    }

    @Override
    public final void run() {
        try {
            ListResult listResult = AppUtil.reloadList(CListView.getHostActivity(owner.listView));
            if (listResult.status.success)
                owner.listView.post(new ListReloadUpdater(this, listResult));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
