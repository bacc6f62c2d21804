/*
 * Dismisses the dialog on any button press; the CityLoadRunnable passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the message dialog of CityLoadRunnable.
 */
final class CityErrorDialogListener implements DialogInterface.OnClickListener {

	CityErrorDialogListener(CityLoadRunnable owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
