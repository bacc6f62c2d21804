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
        // 0x4000000 is FLAG_ACTIVITY_CLEAR_TOP and 0x20000000 is SINGLE_TOP. Together they return
        // to an existing main screen instead of stacking a new one.
        Intent intent = new Intent(CListView.getHostActivity(listView), main.class);
        intent.setFlags(0x4000000);
        intent.addFlags(0x20000000);
        CListView.getHostActivity(listView).startActivity(intent);
    }
}
