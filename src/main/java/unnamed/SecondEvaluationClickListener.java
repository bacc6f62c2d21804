/*
 * On click, performs the action of the second image in the item's photo section. That list needs
 * at least two ImageItem entries.
 */
package unnamed;

import android.view.View;

final class SecondEvaluationClickListener implements android.view.View.OnClickListener {

    private DetailContext context;

    private DetailItem item;

    SecondEvaluationClickListener(DetailContext context, DetailItem item) {

        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        ActionHandler.performAction(context.activity, ((ImageItem) item.photoSection.images.get(1)).action, null);
    }
}
