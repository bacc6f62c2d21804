/*
 * Tracks whether a plain gallery shows its first item. It writes true into the owner's slot of the
 * page layout's shared first-page list when position 0 is selected, and false for any other
 * position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client795790.component.ModulePageLayout;

final class GalleryPageSelectListener implements AdapterView.OnItemSelectedListener
{
    private GalleryLayout owner;

    GalleryPageSelectListener(GalleryLayout inOwner, ModulePageLayout inLayout)
    {
        owner = inOwner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        if (position == 0)
        {
            // owner.selectedIndex is the slot reserved in the shared lists when the owning
            // GalleryLayout was built.
            ModulePageLayout.getFirstPageStates(owner.layout).set(owner.selectedIndex, true);
        }
        else
        {
            ModulePageLayout.getFirstPageStates(owner.layout).set(owner.selectedIndex, false);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent)
    {
    }
}
