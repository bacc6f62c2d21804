/*
 * Click listener that runs one ActionEntry's action through ActionHandler with the adapter's
 * context and no extra argument.
 */
package unnamed;

import android.view.View;

final class ActionEntryClickListener implements View.OnClickListener {
	private ActionEntryAdapter adapter;
	private ActionEntry entry;

	ActionEntryClickListener(ActionEntryAdapter adapter, ActionEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public final void onClick(View view) {
		ActionHandler.performAction(this.adapter.context, this.entry.action, null);
	}
}
