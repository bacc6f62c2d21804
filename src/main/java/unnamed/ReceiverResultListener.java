/*
 * Handles results for request code 60234 with result codes 10002 or 10003. It reads the
 * ReceiverAddress stored under "ReceiverInfo" and shows its address, mobile number and receiver
 * name on the order-submit view. It also stores the address id as the receiver id. When the
 * address's city differs from the stored city, it updates the city and starts PriceTask, whose
 * result updates freight, discount and the total.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.view.WeShopOrderSubmitView;

/**
 * 选择地址后的结果处理器
 * 
 * 
 */
public final class ReceiverResultListener implements ActivityResultCallback {
	final WeShopOrderSubmitView view;

	public ReceiverResultListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (requestCode == 60234
				&& (resultCode == 10002 || resultCode == 10003)) {
			// A missing extra leaves the view and stored ids unchanged.
			final ReceiverAddress item = (ReceiverAddress) data
					.getSerializableExtra("ReceiverInfo");
			if (item != null) {
				// Shows the three address lines and hides the no-address line.
				WeShopOrderSubmitView.getAddressBox(this.view).setVisibility(
						View.VISIBLE);
				WeShopOrderSubmitView.getAddressText(this.view).setVisibility(
						View.VISIBLE);
				WeShopOrderSubmitView.getMobileText(this.view).setVisibility(
						View.VISIBLE);
				WeShopOrderSubmitView.getReceiverNameText(this.view).setVisibility(
						View.VISIBLE);
				WeShopOrderSubmitView.getNoAddressText(this.view).setVisibility(
						View.GONE);
				WeShopOrderSubmitView.getAddressText(this.view).setText(
						item.fullAddress);
				WeShopOrderSubmitView.getMobileText(this.view).setText(
						item.mobileNumber);
				WeShopOrderSubmitView.getReceiverNameText(this.view).setText(
						item.receiverName);
				// Stored before PriceTask starts, because PriceTask reads the receiver id for its
				// request.
				WeShopOrderSubmitView.setReceiverId(this.view,
						item.id);
				// The price is requested again only when item.city differs from the chosen city, so
				// reselecting the same value makes no request.
				if (WeShopOrderSubmitView.getCity(this.view) != item.city) {
					WeShopOrderSubmitView.setCity(this.view,
							item.city);
					new Thread(new PriceTask(this)).start();
				}
			}
		}
	}
}
