package unnamed;

import android.view.View;

/**
 * A tap on the dimmed background beside the category list closes the panel.
 */
final class PanelBackgroundClickListener implements View.OnClickListener {
	private CategoryPanelView panel;

	PanelBackgroundClickListener(CategoryPanelView panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		// Has the same effect as a tap on the list's title.
		panel.hide();
	}
}
