/*
 * Handles the result of the city picker that CityLoadTask opens with request code 60234, acting
 * only when the result code is 10000. It stores the returned preCity list on the address-add view
 * and reads it back through getPreCity for each step. Levels are filled in order and stop at the
 * first one missing. For example, a two-item list sets the province and city views and ids but
 * leaves the district view and district field as they were.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client795790.view.WeShopReceiverAddressAddView;

/**
 * 收获地址添加结果处理器
 * 
 * 
 */
public final class AddressResultListener implements ActivityResultCallback {

	private WeShopReceiverAddressAddView view;

	public AddressResultListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (requestCode == 60234 && resultCode == 10000) {
			// preCity holds up to three levels; each level present fills one text view and one id
			// field of the receiver.
			WeShopReceiverAddressAddView.setPreCity(this.view,
					data.getParcelableArrayListExtra("preCity"));
			// A null or empty list leaves all three views and receiver fields untouched.
			if (null != WeShopReceiverAddressAddView.getPreCity(this.view)
					&& WeShopReceiverAddressAddView.getPreCity(this.view).size() > 0) {
				WeShopReceiverAddressAddView
						.getProvinceView(this.view)
						.setText(
								((CityItem) WeShopReceiverAddressAddView.getPreCity(
										this.view).get(0)).name);
				WeShopReceiverAddressAddView
						.getReceiver(this.view).province = ((CityItem) WeShopReceiverAddressAddView
						.getPreCity(this.view).get(0)).id;
				if (WeShopReceiverAddressAddView.getPreCity(view).size() > 1) {
					WeShopReceiverAddressAddView
							.getCityView(this.view)
							.setText(
									((CityItem) WeShopReceiverAddressAddView
											.getPreCity(this.view).get(1)).name);
					WeShopReceiverAddressAddView
							.getReceiver(this.view).city = ((CityItem) WeShopReceiverAddressAddView
							.getPreCity(this.view).get(1)).id;
					if (WeShopReceiverAddressAddView.getPreCity(view).size() > 2) {
						WeShopReceiverAddressAddView
								.getDistrictView(this.view)
								.setText(
										((CityItem) WeShopReceiverAddressAddView
												.getPreCity(this.view).get(2)).name);
						WeShopReceiverAddressAddView
								.getReceiver(this.view).district = ((CityItem) WeShopReceiverAddressAddView
								.getPreCity(this.view).get(2)).id;
					}
				}
			}
		}
	}
}
