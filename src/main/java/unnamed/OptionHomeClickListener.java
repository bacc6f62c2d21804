package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.main;

/**
 * Goes back to the home page when its option row is tapped.
 */
final class OptionHomeClickListener implements View.OnClickListener {
	private OptionListAdapter owner;

	OptionHomeClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		Intent home = new Intent(owner.activity, main.class);
		// CLEAR_TOP closes the screens above an existing home screen; SINGLE_TOP reuses it instead
		// of creating another.
		home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		owner.activity.startActivity(home);
	}
}
