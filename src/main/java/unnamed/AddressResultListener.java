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
		// Only a city-picker result with request 60234 and result 10000 is handled; anything else
		// is ignored.
		if (requestCode == 60234 && resultCode == 10000) {
			// preCity holds up to three levels; each level present fills one text view and one id
			// field of e.
			WeShopReceiverAddressAddView.a(this.view,
					data.getParcelableArrayListExtra("preCity"));
			// A null or empty list leaves the fields and text unchanged.
			if (null != WeShopReceiverAddressAddView.c(this.view)
					&& WeShopReceiverAddressAddView.c(this.view).size() > 0) {
				WeShopReceiverAddressAddView
						.d(this.view)
						.setText(
								((CityItem) WeShopReceiverAddressAddView.c(
										this.view).get(0)).b);
				WeShopReceiverAddressAddView
						.e(this.view).d = ((CityItem) WeShopReceiverAddressAddView
						.c(this.view).get(0)).a;
				// Levels are read in order: the second only when there is more than one, the third
				// only when there are more than two.
				if (WeShopReceiverAddressAddView.c(view).size() > 1) {
					WeShopReceiverAddressAddView
							.f(this.view)
							.setText(
									((CityItem) WeShopReceiverAddressAddView
											.c(this.view).get(1)).b);
					WeShopReceiverAddressAddView
							.e(this.view).e = ((CityItem) WeShopReceiverAddressAddView
							.c(this.view).get(1)).a;
					if (WeShopReceiverAddressAddView.c(view).size() > 2) {
						WeShopReceiverAddressAddView
								.g(this.view)
								.setText(
										((CityItem) WeShopReceiverAddressAddView
												.c(this.view).get(2)).b);
						WeShopReceiverAddressAddView
								.e(this.view).f = ((CityItem) WeShopReceiverAddressAddView
								.c(this.view).get(2)).a;
					}
				}
			}
		}
	}
}
