/*
 * Refreshes the detail screen when the editor returns request code 60234 with result code 10001,
 * which SaveAddressTask sets after a successful update. It stores the returned receiver on the
 * view and fills every text field from it.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client795790.view.WeShopReceiverAddressDetailView;

public final class ModifyResultListener implements ActivityResultCallback {
	private WeShopReceiverAddressDetailView view;
	public ModifyResultListener(WeShopReceiverAddressDetailView view){
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10001) {
			ReceiverAddress receiverAddress = (ReceiverAddress) data.getSerializableExtra("ReceiverInfo");
			WeShopReceiverAddressDetailView.setReceiver(view,receiverAddress);
			// The last part is the street address, which may itself contain spaces
			String str[] = receiverAddress.fullAddress.split(" ", 4);
			WeShopReceiverAddressDetailView.getProvinceView(view).setText(str[0]);
			WeShopReceiverAddressDetailView.getCityView(view).setText(str[1]);
			WeShopReceiverAddressDetailView.getDistrictView(view).setText(str[2]);
			WeShopReceiverAddressDetailView.getAddressView(view).setText(str[3]);
			WeShopReceiverAddressDetailView.getReceiverNameView(view).setText(receiverAddress.receiverName);
			WeShopReceiverAddressDetailView.getMobileView(view).setText(receiverAddress.mobileNumber);
			WeShopReceiverAddressDetailView.getPostCodeView(view).setText(receiverAddress.postCode);
		}
	}
}
