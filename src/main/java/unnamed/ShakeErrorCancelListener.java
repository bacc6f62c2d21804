package unnamed;

import android.content.DialogInterface;

/**
 * The Cancel button of the shake-failed dialog: closes the dialog.
 */
final class ShakeErrorCancelListener implements DialogInterface.OnClickListener {

	/**
	 * The owner is not kept; the dialog passed to onClick is all it needs.
	 */
	ShakeErrorCancelListener(ShakeErrorDialogRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
