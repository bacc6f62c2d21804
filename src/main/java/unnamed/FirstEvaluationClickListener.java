/*
 * On click, performs the action of the first image in the item's photo section. The list must hold
 * at least one ImageItem, or get(0) throws.
 */
package unnamed;

import android.view.View;

final class FirstEvaluationClickListener implements android.view.View.OnClickListener {

    private DetailContext context;

    private DetailItem item;

    FirstEvaluationClickListener(DetailContext context, DetailItem item) {

        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        ActionHandler.performAction(context.activity, ((ImageItem) item.photoSection.images.get(0)).action, null);
    }
}
