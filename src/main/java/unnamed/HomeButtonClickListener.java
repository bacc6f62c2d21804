package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.main;

/**
 * The home button of the web-mode page's floating menu: brings the app's home (main) forward.
 */
final class HomeButtonClickListener implements View.OnClickListener {
	private ViewInitRunnable parent;

	HomeButtonClickListener(ViewInitRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(parent.parent.activity, main.class);
		// CLEAR_TOP closes the activities above an existing main; SINGLE_TOP reuses that instance
		// instead of creating another.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		parent.parent.activity.startActivity(intent);
	}
}
