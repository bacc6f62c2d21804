/*
 * Runnable that creates and shows a dialog from the builder it was given; the content view passed
 * in is not stored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client795790.view.ContentShowView;

public final class DialogShowRunnable implements Runnable {
	private AlertDialog.Builder builder;

	public DialogShowRunnable(ContentShowView contentShowView, AlertDialog.Builder builder) {
		this.builder = builder;
	}

	@Override
	public final void run() {
		this.builder.create().show();
	}
}
