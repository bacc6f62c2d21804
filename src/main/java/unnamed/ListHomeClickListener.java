package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.main;
import cn.ralrotra.client795790.view.CListView;

public final class ListHomeClickListener implements android.view.View.OnClickListener {

    private CListView listView;

    public ListHomeClickListener(CListView view) {
        listView = view;
    }

    @Override
    public final void onClick(View view) {
        // Together the two flags return to an existing main screen instead of stacking a new one.
        Intent intent = new Intent(CListView.getHostActivity(listView), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        CListView.getHostActivity(listView).startActivity(intent);
    }
}
