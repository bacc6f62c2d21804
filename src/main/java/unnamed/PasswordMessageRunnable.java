package unnamed;

import android.widget.Toast;

/**
 * Runs on the UI thread and shows the server's answer to a password change, success or not.
 */
final class PasswordMessageRunnable implements Runnable {
	private PasswordSubmitTask task;
	private String message;

	PasswordMessageRunnable(PasswordSubmitTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		// Success and failure use the same long toast, and the text is the server's.
		Toast.makeText(task.listener.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
