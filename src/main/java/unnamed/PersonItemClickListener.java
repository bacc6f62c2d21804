/*
 * Row click listener that runs the person item's action through ActionHandler, using the adapter's
 * activity as context.
 */
package unnamed;

import android.view.View;

final class PersonItemClickListener implements View.OnClickListener {
	private PersonListAdapter adapter;
	private PersonItem item;

	PersonItemClickListener(PersonListAdapter adapter, PersonItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionHandler.performAction(this.adapter.activity, this.item.action, null);
	}
}
