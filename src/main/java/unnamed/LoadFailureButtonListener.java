/*
 * Dialog click handler where every button, whatever its index, only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the message dialog of LoadAddressTask.
 */
final class LoadFailureButtonListener implements DialogInterface.OnClickListener {

	LoadFailureButtonListener(LoadAddressTask owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
