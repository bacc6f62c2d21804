package unnamed;

import android.view.View;

/**
 * The menu's help row: closes the menu and opens the server's help page.
 */
final class HelpClickListener implements View.OnClickListener {

	private MenuItemAdapter adapter;

	HelpClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The menu is toggled closed before the help page opens.
		adapter.menuBar.toggle();
		ActionHandler.performAction(adapter.activity,
				new ActionItem(new ModuleRequest("/module/Help." + AppConfig.pageExtension)), null);
	}
}
