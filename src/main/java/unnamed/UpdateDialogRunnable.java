/*
 * Built from an UpdateCheckTask with the update text and download link; run shows an alert with
 * download and cancel buttons, and this object is also the download button's listener. Tapping
 * download starts an ACTION_VIEW intent for the link from the activity reached through the task's
 * owner chain.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client795790.R;

/**
 * Runs on the UI thread and offers the newer version: the download button opens its link.
 */
final class UpdateDialogRunnable implements Runnable, DialogInterface.OnClickListener {
	private UpdateCheckTask task;
	private String message;
	private String url;

	UpdateDialogRunnable(UpdateCheckTask task, String message, String url) {
		this.task = task;
		this.message = message;
		this.url = url;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(task.owner.owner.activity).setIcon(R.drawable.dialog_icon)
				.setTitle(R.string.update_info).setMessage(message)
				.setPositiveButton(R.string.download_confirm, this)
				.setNegativeButton(R.string.download_cancel, null).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The link is parsed only on the tap; the cancel button has no listener, so it just closes
		// the dialog.
		task.owner.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
