package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopReceiverAddressAddView;

/**
 * 初始化收获地址选项
 * 
 * 
 */
public final class AddressAddClickListener implements View.OnClickListener {

	final WeShopReceiverAddressAddView view;

	public AddressAddClickListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// The dialog is shown before the city list loads on a worker thread; CityLoadTask always
		// dismisses it.
		view.progressDialog.show();
		new Thread(new CityLoadTask(this)).start();
	}
}
