/*
 * Positive button of the dialog opened through ExitDialogListener: it sets RESULT_OK on the
 * activity reached through the parent chain, asks the application to exit, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client795790.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	private ExitDialogListener parent;

	ExitConfirmListener(ExitDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		parent.parent.parent.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		System.exit(0);
	}
}
