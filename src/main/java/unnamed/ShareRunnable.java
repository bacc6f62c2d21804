package unnamed;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.ShareActivity;

/**
 * Shares ShareActivity's item to the target of the tapped row on its own thread, then closes the
 * loading dialog and shows the server's answer.
 */
final class ShareRunnable implements Runnable {
	private ShareItemClickListener listener;
	private int position;

	ShareRunnable(ShareItemClickListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	public final void run() {
		final ShareActivity activity = listener.activity;
		String message;
		try {
			// Runs off the UI thread. A failure becomes the text shown, so the dialog is always
			// closed.
			message = AppUtil.share(activity, activity.getIntent().getStringExtra("SourceID"),
					((ShareEntry) ShareActivity.getEntries(activity).get(position)).type).message;
		} catch (Exception e) {
			message = activity.getString(R.string.LoadError) + ": " + e.getMessage();
		}
		final String text = message;
		// Closing the dialog and showing the alert happen only on the UI thread.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				ShareActivity.getDialog(activity).dismiss();
				ShareActivity.showAlert(activity, activity, text);
			}
		});
	}
}
