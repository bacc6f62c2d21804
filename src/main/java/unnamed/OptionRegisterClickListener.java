/*
 * Click handler for the register option row: starts RegActivity from the adapter's activity with
 * isExtends set true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.RegActivity;

/**
 * Opens registration when its option row is tapped.
 */
final class OptionRegisterClickListener implements View.OnClickListener {
	private OptionListAdapter owner;

	OptionRegisterClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(owner.activity, RegActivity.class);
		// Same true isExtends flag as the account row's launch.
		intent.putExtra("isExtends", true);
		owner.activity.startActivity(intent);
	}
}
