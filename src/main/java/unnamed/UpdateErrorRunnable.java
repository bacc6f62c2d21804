package unnamed;

import android.widget.Toast;

/**
 * Runs on the UI thread and shows the error that stopped the update check.
 */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckTask task;
	private Exception exception;

	UpdateErrorRunnable(UpdateCheckTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// The activity is reached through the task's owner chain, and the toast shows the
		// exception's own message.
		Toast.makeText(task.owner.owner.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
