/*
 * Dialog button listener that closes the dialog that reported the click, whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.WeShopOrderSubmitView;

/**
 * 关闭对话框
 * 
 * 
 */
public final class OrderDialogDismissListener implements DialogInterface.OnClickListener {

	public OrderDialogDismissListener(WeShopOrderSubmitView dialog) {
		super();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
