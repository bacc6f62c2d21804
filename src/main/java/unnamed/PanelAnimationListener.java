/*
 * Tracks the category panel's expand animation. While it runs it sets animating, which blocks show
 * and hide, and posts a PanelAnimationDelayTask 400 ms later on the shop home handler. When it
 * ends it sets collapsed and clears animating.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client795790.view.WeShopShopHomeView;

final class PanelAnimationListener implements Animation.AnimationListener {
	final CategoryPanelView panel;

	PanelAnimationListener(CategoryPanelView panel) {
		this.panel = panel;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		panel.animating = true;
		WeShopShopHomeView.getHandler(panel.owner).postDelayed(new PanelAnimationDelayTask(this), 400L);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		panel.collapsed = true;
		panel.animating = false;
	}
}
