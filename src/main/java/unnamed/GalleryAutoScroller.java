/*
 * Auto-advances a point gallery on a background loop. Each three-second tick clears the gallery's
 * slot in the page layout's shared touch list. It then steps the gallery one item and reverses
 * direction at either end.
 */
package unnamed;

import cn.ralrotra.client795790.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Loop that steps the gallery every three seconds, bouncing between its first and last item,
 * until its thread is interrupted.
 */
public final class GalleryAutoScroller implements Runnable
{
    private ArrayList items;

    private ModulePageLayout layout;

    private PointGalleryLayout pageHolder;

    public GalleryAutoScroller(ModulePageLayout inLayout, PointGalleryLayout inPageHolder, ArrayList inItems)
    {
        layout = inLayout;
        pageHolder = inPageHolder;
        items = inItems;
    }

    @Override
    public final void run()
    {
        while (true)
        {
            try
            {
                Thread.sleep(3000L);
            }
            catch (InterruptedException err)
            {
                return;
            }

            // Clearing the touch flag every tick means a touch recorded earlier does not stay set.
            ModulePageLayout.getTouchStates(layout).set(pageHolder.index, false);
            // The position is read before stepping, so the direction flips on the tick that starts
            // at an end. For example, with 3 items, stepping next from position 2 (which is 2 or
            // more) sets forward back to true.
            int position = pageHolder.gallery.getSelectedItemPosition();

            // bounce between the first and the last item
            if (pageHolder.forward)
            {
                // When forward is true the loop steps toward the first item and flips once the
                // starting position is 0 or less.
                pageHolder.gallery.showPrevious();
                if (position <= 0)
                {
                    pageHolder.forward = !pageHolder.forward;
                }
            }
            else
            {
                pageHolder.gallery.showNext();
                if (position >= items.size() - 1)
                {
                    pageHolder.forward = !pageHolder.forward;
                }
            }
        }
    }
}
