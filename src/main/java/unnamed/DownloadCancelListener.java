package unnamed;

import android.content.DialogInterface;

/**
 * Closes the download question; nothing is downloaded.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	/**
	 * The owner is not kept; cancelling only dismisses the dialog.
	 */
	DownloadCancelListener(ContentDownloadListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
