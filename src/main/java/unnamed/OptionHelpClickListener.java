package unnamed;

import android.view.View;

/**
 * Opens the server's help page when its option row is tapped.
 */
final class OptionHelpClickListener implements View.OnClickListener {
	private OptionListAdapter owner;

	OptionHelpClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		// The help URL is a bare path, and the third argument is null.
		ActionHandler.performAction(owner.activity,
				new ActionItem(new ModuleRequest("/module/Help." + AppConfig.pageExtension)), null);
	}
}
