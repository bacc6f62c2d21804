/*
 * Dismisses the dialog on any button press; the CityLoadRunnable passed in is not stored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the message dialog of CityLoadRunnable.
 */
final class EmptyCityDialogListener implements DialogInterface.OnClickListener {

	EmptyCityDialogListener(CityLoadRunnable owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
