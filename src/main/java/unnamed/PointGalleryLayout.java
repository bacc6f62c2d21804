/*
 * Builds a gallery module with a visible dot indicator and a hidden caption. It reserves this
 * gallery's slots in the page layout's shared touch and first-page lists and records touches
 * through its own listener. GalleryItemSelectedListener calls showPage to move the dots, and
 * GalleryAutoScroller reads and flips forward.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.component.ModulePageLayout;
import cn.ralrotra.client795790.component.MyGallery;
import cn.ralrotra.client795790.component.PointPageView;

public final class PointGalleryLayout extends LinearLayout
{
    /**
     * Direction flag for GalleryAutoScroller: true steps toward the first item and false toward
     * the last.
     */
    boolean forward = true;

    public MyGallery gallery;

    private RelativeLayout container;

    int index;

    final ModulePageLayout layout;

    public PointPageView pointIndicator;

    public PointGalleryLayout(final ModulePageLayout inLayout, Context context)
    {
        super(context);
        layout = inLayout;
        inflate(context, R.layout.module_gallery, this);
        gallery = (MyGallery)findViewById(R.id.module_gallery);
        container = (RelativeLayout)findViewById(R.id.module_gallery_caption);
        pointIndicator = (PointPageView)findViewById(R.id.module_gallery_dots);

        pointIndicator.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);

        // Spacing of -1 makes neighbouring items overlap by one pixel, so no gap shows.
        gallery.setSpacing(-1);

        // Both lists grow together, so size minus one after the adds is this gallery's slot in
        // each; the index must be read after adding.
        ModulePageLayout.getTouchStates(inLayout).add(false);
        ModulePageLayout.getFirstPageStates(inLayout).add(true);
        index = ModulePageLayout.getTouchStates(inLayout).size() - 1;

        gallery.setOnTouchListener(new PointGalleryTouchListener(this, inLayout));
    }

    public final void showPage(int pageIndex)
    {
        pointIndicator.setPageIndex(pageIndex);
    }
}
