/*
 * Builds a gallery module with its caption hidden and registers it in the page layout's shared
 * touch and first-page lists. It then attaches listeners that keep this gallery's two entries
 * current while the user touches it and changes items.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.component.ModulePageLayout;
import cn.ralrotra.client795790.component.MyGallery;

public final class GalleryLayout extends LinearLayout
{
    boolean autoAdvance = true;

    public MyGallery gallery;

    private RelativeLayout container;

    final ModulePageLayout layout;

    int selectedIndex;

    public GalleryLayout(final ModulePageLayout inLayout, Context context)
    {
        super(context);
        layout = inLayout;
        inflate(context, R.layout.module_gallery, this);
        gallery = (MyGallery)findViewById(R.id.module_gallery);
        container = (RelativeLayout)findViewById(R.id.module_gallery_caption);

        // The caption area stays hidden; only the gallery itself is shown.
        container.setVisibility(View.GONE);

        // Spacing of -1 makes neighbouring items overlap by one pixel, so no gap shows between
        // them.
        gallery.setSpacing(-1);

        // Both lists grow together, so size minus one after the adds is this gallery's slot in
        // each. The index must be read after adding, and the two lists must only ever grow in
        // step.
        ModulePageLayout.getTouchStates(inLayout).add(false);
        ModulePageLayout.getFirstPageStates(inLayout).add(true);
        selectedIndex = ModulePageLayout.getTouchStates(inLayout).size() - 1;

        gallery.setOnTouchListener(new GalleryTouchListener(this, inLayout));

        gallery.setOnItemSelectedListener(new GalleryPageSelectListener(this, inLayout));
    }
}
