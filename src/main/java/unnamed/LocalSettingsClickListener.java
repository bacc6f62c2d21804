/*
 * Click handler that OptionListAdapter attaches to option rows with action id 2; it opens
 * LocalSettingsActivity from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.LocalSettingsActivity;

final class LocalSettingsClickListener implements View.OnClickListener {
	private OptionListAdapter owner;

	LocalSettingsClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		Intent mIntent = new Intent(owner.activity,
				LocalSettingsActivity.class);
		owner.activity.startActivity(mIntent);
	}
}
