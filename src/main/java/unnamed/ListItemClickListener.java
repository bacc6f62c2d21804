/*
 * Click handler for a choice dialog whose entries map by index onto the list data's actions and a
 * reload entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client795790.view.CListView;

public final class ListItemClickListener implements DialogInterface.OnClickListener {
    private CListView listView;
    private ListData listData;
    private Context context;
    private CharSequence[] choices;

    public ListItemClickListener(CListView view, ListData data, Context ctx, CharSequence[] items) {
        listView = view;
        listData = data;
        context = ctx;
        choices = items;
    }

    /**
     * With three actions, which 0 to 2 runs that action with the stored context, which 3 reloads
     * on a new thread unless noRetry is set, and any other index performs nothing.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Choices are the actions, followed by a reload entry unless it is disabled
        if (which < listData.actions.size())
            ActionHandler.performAction(context, (ActionItem) listData.actions.get(which), null);
        else if (which == listData.actions.size() && !listData.noRetry)
            (new Thread(CListView.getPageLoader(listView))).start();
        else {
            CharSequence[] temp = choices;
        }
    }
}
