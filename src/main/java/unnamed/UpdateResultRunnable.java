package unnamed;

import android.widget.Toast;

/**
 * Runs on the UI thread and shows the server's answer when there is no newer version.
 */
final class UpdateResultRunnable implements Runnable {
	private UpdateCheckTask task;
	private UpdateResult result;

	UpdateResultRunnable(UpdateCheckTask task, UpdateResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		// The text is the status message as the server sent it, with no check of success here.
		Toast.makeText(task.owner.owner.activity, result.status.message, Toast.LENGTH_LONG).show();
	}
}
