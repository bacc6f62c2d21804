package unnamed;

import android.view.View;

/**
 * Shows the dimmed background behind the category list once the list has slid in.
 */
final class PanelAnimationDelayTask implements Runnable {
	private PanelAnimationListener listener;

	PanelAnimationDelayTask(PanelAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// Runs only after the slide-in, so the dimmed layer does not appear before the list.
		listener.panel.container.setVisibility(View.VISIBLE);
	}
}
