/*
 * Reloads the receiver list when the add screen returns, but only for request code 60234 with
 * result code 10003, which SaveAddressTask sets after storing a new address.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client795790.view.WeShopReceiverAddressMgtView;

public final class AddResultListener implements ActivityResultCallback {
	private WeShopReceiverAddressMgtView view;
	public AddResultListener(WeShopReceiverAddressMgtView view){
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10003)
			WeShopReceiverAddressMgtView.reloadReceivers(view);
	}
}
