package unnamed;

import android.view.View;

/**
 * The menu's report row: closes the menu and opens the server's report page.
 */
final class ReportClickListener implements View.OnClickListener {

	private MenuItemAdapter adapter;

	ReportClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The menu closes before the report page opens.
		adapter.menuBar.toggle();
		// The page path ends in AppConfig.pageExtension.
		ActionHandler.performAction(adapter.activity,
				new ActionItem(new ModuleRequest("/module/Report." + AppConfig.pageExtension)), null);
	}
}
