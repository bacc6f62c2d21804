package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client795790.R;

/**
 * Tells that a content could not be loaded: Retry loads it again, Cancel closes the screen.
 */
final class LoadErrorRunnable implements Runnable {
	private LoadContentRunnable owner;
	private Exception exception;

	LoadErrorRunnable(LoadContentRunnable owner, Exception exception) {
		this.owner = owner;
		this.exception = exception;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(owner.contentView.context).setIcon(R.drawable.gobackiconblack)
				.setTitle(R.string.remind_title).setMessage(exception.getMessage())
				.setPositiveButton(R.string.button_retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						owner.contentView.progressDialog.show();
						new Thread(owner.contentView.loadContent).start();
					}
				}).setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						owner.contentView.context.finish();
					}
				}).show();
	}
}
