/*
 * Toggles the detail page's expandable panel on click and ignores clicks while an animation runs.
 * It rotates the arrow only on API 11 and later, and starts an ExpandAnimationTask over the
 * panel's current height.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client795790.view.WeShopDetailPageView;

public final class ExpandToggleListener implements android.view.View.OnClickListener {

    private WeShopDetailPageView view;

    public ExpandToggleListener(WeShopDetailPageView view) {

        this.view = view;
    }

    @Override
    public final void onClick(View v) {

        if (!WeShopDetailPageView.isAnimating(view)) {
            if (WeShopDetailPageView.isCollapsed(view)) {
                // The panel is made visible before it expands so the slide can be seen. Expanding
                // moves in steps of 15 and collapsing in steps of -22.
                WeShopDetailPageView.getExpandPanel(view).setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= 11)
                    WeShopDetailPageView.getArrowView(view).setRotation(180F);
                (new ExpandAnimationTask(view)).execute(new Integer[]{Math.abs(WeShopDetailPageView.getExpandPanel(view).getHeight()), 15});
            } else {
                if (Build.VERSION.SDK_INT >= 11)
                    WeShopDetailPageView.getArrowView(view).setRotation(360F);
                (new ExpandAnimationTask(view)).execute(new Integer[]{Math.abs(WeShopDetailPageView.getExpandPanel(view).getHeight()), -22});
            }
        }
    }
}
