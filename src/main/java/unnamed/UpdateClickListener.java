package unnamed;

import android.view.View;

/**
 * Starts the update check on a background thread when its option row is tapped.
 */
public final class UpdateClickListener implements View.OnClickListener {
	final OptionListAdapter owner;

	public UpdateClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		// The check runs off the UI thread; each tap starts a new one.
		new Thread(new UpdateCheckTask(this)).start();
	}
}
