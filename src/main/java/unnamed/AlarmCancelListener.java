package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.AlarmAlert;

/**
 * Close on the notice dialog: the dialog goes and with it AlarmAlert, which has no view of its own.
 */
public final class AlarmCancelListener implements DialogInterface.OnClickListener {

	private AlarmAlert activity;

	public AlarmCancelListener(AlarmAlert activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// AlarmAlert only hosts this dialog, so it ends with it.
		activity.finish();
	}
}
