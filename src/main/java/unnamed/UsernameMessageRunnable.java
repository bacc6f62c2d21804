package unnamed;

import android.widget.Toast;

/**
 * Runs on the UI thread and shows the server's answer to a username change, success or not.
 */
final class UsernameMessageRunnable implements Runnable {
	private UsernameSubmitTask task;
	private String message;

	UsernameMessageRunnable(UsernameSubmitTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		// The same toast serves success and failure, because the caller picks the message.
		Toast.makeText(task.listener.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
