/*
 * Click handler for the account option row: starts ManageAccountActivity with isExtends set true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.ManageAccountActivity;

/**
 * Opens the account menu when its option row is tapped.
 */
final class OptionAccountClickListener implements View.OnClickListener {
	private OptionListAdapter owner;

	OptionAccountClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		// Uses the adapter's activity as the launch context, so that field must be set before any
		// tap.
		Intent intent = new Intent(owner.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		owner.activity.startActivity(intent);
	}
}
