package unnamed;

import android.widget.Toast;

/**
 * Runs on the UI thread and shows the error that stopped the login; the screen stays open.
 */
final class LoginErrorRunnable implements Runnable {
	private PasswordLoginTask task;
	private Exception exception;

	LoginErrorRunnable(PasswordLoginTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// Shows the exception's own message, not a fixed text.
		Toast.makeText(task.owner.owner.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
