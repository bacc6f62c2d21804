package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client795790.R;

/**
 * A click on the floating drag handle of the web-mode page: asks whether to leave the app.
 */
final class DragHandleClickListener implements View.OnClickListener {
	final ViewInitRunnable parent;

	DragHandleClickListener(ViewInitRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		// Confirming runs HandleExitConfirmListener; "no" has no listener, so it only closes the
		// dialog.
		new AlertDialog.Builder(parent.parent.activity)
				.setIcon(R.drawable.exit)
				.setTitle(R.string.exit_title)
				.setMessage(R.string.exit_message)
				.setPositiveButton(R.string.exit_ensure, new HandleExitConfirmListener(this))
				.setNegativeButton(R.string.no, null).show();
	}
}
