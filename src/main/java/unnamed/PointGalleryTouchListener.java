/*
 * Records in the page layout's shared touch list whether the user is touching a point gallery.
 * Press and move set the owner's slot true, while release and cancel set it false. The auto
 * scroller also clears this slot on each tick.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client795790.component.ModulePageLayout;

final class PointGalleryTouchListener implements View.OnTouchListener
{
    private PointGalleryLayout owner;

    PointGalleryTouchListener(PointGalleryLayout inOwner, ModulePageLayout inLayout)
    {
        owner = inOwner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
        {
            ModulePageLayout.getTouchStates(owner.layout).set(owner.index, true);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            ModulePageLayout.getTouchStates(owner.layout).set(owner.index, false);
        }
        // Returning false leaves the event to the gallery, so it still scrolls and selects items.
        return false;
    }
}
