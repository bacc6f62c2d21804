/*
 * Activity-result callback that empties the list and reloads it in the background when a matching
 * result returns.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client795790.view.CListView;

public final class ListActivityResultListener implements ActivityResultCallback {

    private ActionItem actionItem;

    final CListView listView;

    public ListActivityResultListener(CListView listView, ActionItem actionItem) {
        this.listView = listView;
        this.actionItem = actionItem;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 60234, the code ListLoadTask uses with startActivityForResult in mode
        // 1, together with action type 261 triggers the reload; the adapter is emptied first so
        // old rows vanish while ListReloadTask runs.
        if (requestCode == 60234 && actionItem.actionType == 261) {
            CListView.getActionAdapter(listView).items.clear();
            CListView.getActionAdapter(listView).notifyDataSetChanged();
            new Thread(new ListReloadTask(this)).start();
        }
    }
}
