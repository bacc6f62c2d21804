/*
 * On click, performs the action of the first image in the item's image section. That list must
 * hold at least one ImageItem for get(0) to succeed.
 */
package unnamed;

import android.view.View;

final class FirstItemClickListener implements android.view.View.OnClickListener {

    private DetailContext context;

    private DetailItem item;

    FirstItemClickListener(DetailContext context, DetailItem item) {

        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        ActionHandler.performAction(context.activity, ((ImageItem) item.imageSection.images.get(0)).action, null);
    }
}
