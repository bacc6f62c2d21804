/*
 * ListPageLoader posts this to the UI thread when a load returns an unsuccessful status.
 */
package unnamed;

import cn.ralrotra.client795790.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListEmptyUpdater implements Runnable {
    private ListData data;
    private String text;
    private ListPageLoader loader;
    ListEmptyUpdater(ListPageLoader loader, ListData listData, String text) {
        this.loader = loader;
        data = listData;
        this.text = text;
    }
    @Override
    public final void run() {
        // The status goes to a message dialog, and the list is then replaced by a single text row
        // holding the status message.
        loader.listView.showMessageDialog(CListView.getHostActivity(loader.listView), data);
        ArrayList items = new ArrayList();
        HashMap hashMap = new HashMap();
        hashMap.put("text", text);
        items.add(hashMap);
        // The row map's key "text" matches the from-array, so the message binds to the row's text
        // view.
        TextAdapter adapter = new TextAdapter(CListView.getHostActivity(loader.listView), items, R.layout.text_list_row, new String[] {"text"}, new int[] {R.id.text_row_text});
        CListView.getListView(loader.listView).setAdapter(adapter);
    }
}
