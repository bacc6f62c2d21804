/*
 * A dialog button listener whose click does nothing, so the dialog just closes. The view passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	public EmptyDialogClickListener(WeShopReceiverAddressAddView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
