/*
 * On click, passes the link section's action of the held detail item to ActionHandler, using the
 * context's activity and a null third argument.
 */
package unnamed;

import android.view.View;

final class ProductLinkClickListener implements android.view.View.OnClickListener {

    private DetailContext context;

    private DetailItem item;

    ProductLinkClickListener(DetailContext context, DetailItem item) {

        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        ActionHandler.performAction(context.activity, item.linkSection.action, null);
    }
}
