package unnamed;

import android.widget.Toast;

/**
 * Runs on the UI thread and shows why the server refused the login; the screen stays open.
 */
final class LoginResultRunnable implements Runnable {
	private PasswordLoginTask task;
	private LoginResult result;

	LoginResultRunnable(PasswordLoginTask task, LoginResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		// Shows the server's message, which is empty when the reply has no StatusInfo.
		Toast.makeText(task.owner.owner.activity, result.status.message, Toast.LENGTH_LONG).show();
	}
}
