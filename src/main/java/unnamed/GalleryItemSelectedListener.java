/*
 * Keeps a point gallery's dot indicator and its first-page flag in step with the selected item.
 * The flag sits in the page layout's shared list at the gallery's index, and it is true only while
 * item 0 is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client795790.component.ModulePageLayout;

public final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener
{
    private PointGalleryLayout pageHolder;

    private ModulePageLayout layout;

    public GalleryItemSelectedListener(ModulePageLayout inLayout, PointGalleryLayout inPageHolder)
    {
        layout = inLayout;
        pageHolder = inPageHolder;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Moves the indicator dot to the newly selected position before the flag is updated.
        pageHolder.showPage(position);
        if (position == 0)
        {
            ModulePageLayout.getFirstPageStates(layout).set(pageHolder.index, true);
        }
        else
        {
            ModulePageLayout.getFirstPageStates(layout).set(pageHolder.index, false);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent)
    {
    }
}
