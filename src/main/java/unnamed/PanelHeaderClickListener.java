package unnamed;

import android.view.View;

/**
 * A tap on the category list's title closes the panel.
 */
final class PanelHeaderClickListener implements View.OnClickListener {
	private CategoryPanelView panel;

	PanelHeaderClickListener(CategoryPanelView panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		// Has the same effect as a tap on the dimmed background.
		panel.hide();
	}
}
