/*
 * Shows the shake failure alert, with a single cancel button, on the shake view's activity; any
 * exception while building or showing it is only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.CShakeView;

public final class ShakeErrorDialogRunnable implements Runnable {
	
	private CShakeView view;
	
	public ShakeErrorDialogRunnable(CShakeView view) {
		this.view=view;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(view))
			.setIcon(R.drawable.gobackiconblack)
			.setTitle(R.string.remind_title)
			.setMessage(R.string.shake_fail)
			.setNegativeButton(R.string.button_cancel,
			new ShakeErrorCancelListener(this))
			.show();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

}
