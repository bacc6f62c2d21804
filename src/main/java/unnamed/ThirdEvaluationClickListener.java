/*
 * On click, performs the action of the third image in the item's photo section. That list needs at
 * least three ImageItem entries.
 */
package unnamed;

import android.view.View;

final class ThirdEvaluationClickListener implements android.view.View.OnClickListener {

    private DetailContext context;

    private DetailItem item;

    ThirdEvaluationClickListener(DetailContext context, DetailItem item) {

        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        ActionHandler.performAction(context.activity, ((ImageItem) item.photoSection.images.get(2)).action, null);
    }
}
