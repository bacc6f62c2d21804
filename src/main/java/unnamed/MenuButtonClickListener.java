package unnamed;

import android.view.View;

import cn.ralrotra.client795790.HtmlModeActivity;

/**
 * The menu button of the web-mode page: expands the floating menu in its place.
 */
final class MenuButtonClickListener implements View.OnClickListener {
	private ViewInitRunnable parent;

	MenuButtonClickListener(ViewInitRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		// The button hides itself while both menu parts show, so the menu takes the button's
		// place.
		HtmlModeActivity.getMenuButton(parent.parent.activity).setVisibility(View.GONE);
		HtmlModeActivity.getMenuLayout(parent.parent.activity).setVisibility(View.VISIBLE);
		HtmlModeActivity.getMenuBar(parent.parent.activity).setVisibility(View.VISIBLE);
	}
}
