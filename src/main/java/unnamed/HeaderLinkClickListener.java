/*
 * On click, passes the header section's action of the held detail item to ActionHandler, with the
 * context's activity and a null third argument.
 */
package unnamed;

import android.view.View;

final class HeaderLinkClickListener implements android.view.View.OnClickListener {

    private DetailContext context;

    private DetailItem item;

    HeaderLinkClickListener(DetailContext context, DetailItem item) {

        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        ActionHandler.performAction(context.activity, item.headerSection.action, null);
    }
}
