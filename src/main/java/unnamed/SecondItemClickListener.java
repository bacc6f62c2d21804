/*
 * On click, performs the action of the second image in the item's image section. That list needs
 * at least two ImageItem entries.
 */
package unnamed;

import android.view.View;

final class SecondItemClickListener implements android.view.View.OnClickListener {

    private DetailContext context;

    private DetailItem item;

    SecondItemClickListener(DetailContext context, DetailItem item) {

        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        ActionHandler.performAction(context.activity, ((ImageItem) item.imageSection.images.get(1)).action, null);
    }
}
