/*
 * On click, performs a new ActionItem of type 200009 carrying "&hpUid=" plus the item user's
 * hpUid. Its body matches HpUidActionClickListener statement for statement.
 */
package unnamed;

import android.view.View;

final class HpUidShareClickListener implements android.view.View.OnClickListener {

    private DetailContext context;

    private DetailItem item;

    HpUidShareClickListener(DetailContext context, DetailItem item) {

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
