package unnamed;

import android.widget.Toast;

/**
 * Runs on the UI thread and shows the error that stopped a username change.
 */
final class UsernameErrorRunnable implements Runnable {
	private UsernameSubmitTask task;
	private Exception exception;

	UsernameErrorRunnable(UsernameSubmitTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// The activity is reached through the task's listener, and the toast shows the exception's
		// own message.
		Toast.makeText(task.listener.owner.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
