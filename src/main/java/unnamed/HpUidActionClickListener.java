/*
 * On click, builds a fresh ActionItem of type 200009 whose parameter is "&hpUid=" followed by the
 * item user's hpUid, and performs it from the context's activity.
 */
package unnamed;

import android.view.View;

final class HpUidActionClickListener implements android.view.View.OnClickListener {

    private DetailContext context;

    private DetailItem item;

    HpUidActionClickListener(DetailContext context, DetailItem item) {

        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        ActionItem action = new ActionItem();
        action.actionType = 200009;
        action.actionParam = "&hpUid=" + item.user.hpUid;
        ActionHandler.performAction(context.activity, action, null);
    }
}
