package unnamed;

import android.view.animation.Animation;

/**
 * Tracks the collapse animation of the category panel: animating while it runs, and the panel
 * counts as hidden (collapsed false) once it ends, so show() can act again.
 */
final class CollapseAnimationListener implements Animation.AnimationListener {
	private CategoryPanelView panel;

	CollapseAnimationListener(CategoryPanelView panel) {
		this.panel = panel;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		// Set at the start, so other code can tell an animation is running.
		panel.animating = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Both flags change only when the animation ends, so the panel counts as collapsing until
		// then.
		panel.collapsed = false;
		panel.animating = false;
	}
}
