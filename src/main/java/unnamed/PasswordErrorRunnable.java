package unnamed;

import android.widget.Toast;

/**
 * Runs on the UI thread and shows the error that stopped a password change.
 */
final class PasswordErrorRunnable implements Runnable {
	private PasswordSubmitTask task;
	private Exception exception;

	PasswordErrorRunnable(PasswordSubmitTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// Shows only the exception's own message, not its class.
		Toast.makeText(task.listener.owner.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
