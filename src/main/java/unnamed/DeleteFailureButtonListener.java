/*
 * Dismisses the dialog its button belongs to, whichever button it is; the owner given to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the message dialog of DeleteFailureDialogUpdater.
 */
final class DeleteFailureButtonListener implements DialogInterface.OnClickListener {

	DeleteFailureButtonListener(DeleteFailureDialogUpdater owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
