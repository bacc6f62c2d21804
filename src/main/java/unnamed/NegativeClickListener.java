package unnamed;

import android.content.DialogInterface;

/**
 * "No" in the exit dialog of the drag handle: closes the dialog and stays.
 */
final class NegativeClickListener implements DialogInterface.OnClickListener {

	NegativeClickListener(DragTouchListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// cancel rather than dismiss, so a cancel listener on the dialog also runs.
		dialog.cancel();
	}
}
