/*
 * Dialog click listener that does nothing, for buttons whose only effect is closing the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.BaseActivity;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

	public NoOpClickListener(BaseActivity activity) {
		super();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
