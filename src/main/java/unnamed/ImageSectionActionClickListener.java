/*
 * On click, performs the image section's own action after setting its type to 200010.
 */
package unnamed;

import android.view.View;

final class ImageSectionActionClickListener implements android.view.View.OnClickListener {

    private DetailContext context;

    private DetailItem item;

    ImageSectionActionClickListener(DetailContext context, DetailItem item) {

        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        // The type is written into the item's stored action, so the change stays on that object
        // for any later use of it.
        item.imageSection.action.actionType = 200010;
        ActionHandler.performAction(context.activity, item.imageSection.action, null);
    }
}
