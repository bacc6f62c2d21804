/*
 * Validates the add-address form, then saves it on a background thread. The checks run in a fixed
 * order: region choice, street address, receiver name, mobile, post code. The first failure stops
 * with a toast. Each field that passes is copied into the view's receiver before the next check,
 * so a later failure leaves earlier fields already written. Once all pass, it builds fullAddress,
 * sets the default flag, shows the progress dialog and starts SaveAddressTask.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client795790.view.WeShopReceiverAddressAddView;

public final class SaveAddressClickListener implements android.view.View.OnClickListener {
	final WeShopReceiverAddressAddView view;

	public SaveAddressClickListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// A zero province, city or district id means that part was not chosen; any one of them at
		// zero stops the save.
		if (WeShopReceiverAddressAddView.getReceiver(view).province == 0 || WeShopReceiverAddressAddView.getReceiver(view).city == 0 || WeShopReceiverAddressAddView.getReceiver(view).district == 0)
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.no_select_address_error, Toast.LENGTH_SHORT).show();
		else if (WeShopReceiverAddressAddView.getAddressInput(view).getText().length() == 0)
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.input_address_error, Toast.LENGTH_SHORT).show();
		else
		{
			// Lengths are checked on the raw text, so input made only of spaces passes.
			WeShopReceiverAddressAddView.getReceiver(view).address = WeShopReceiverAddressAddView.getAddressInput(view).getText().toString();
			if (WeShopReceiverAddressAddView.getReceiverNameInput(view).getText().length() == 0)
				Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.input_receiver_name_error, Toast.LENGTH_SHORT).show();
			else
			{
				WeShopReceiverAddressAddView.getReceiver(view).receiverName = WeShopReceiverAddressAddView.getReceiverNameInput(view).getText().toString();
				if (WeShopReceiverAddressAddView.getMobileInput(view).getText().length() == 0)
					Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.input_mobile_error, Toast.LENGTH_SHORT).show();
				else
				{
					WeShopReceiverAddressAddView.getReceiver(view).mobileNumber = WeShopReceiverAddressAddView.getMobileInput(view).getText().toString();
					if (WeShopReceiverAddressAddView.getPostCodeInput(view).getText().length() == 0)
						Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.input_postcode_error, Toast.LENGTH_SHORT).show();
					else
					{
						WeShopReceiverAddressAddView.getReceiver(view).postCode = WeShopReceiverAddressAddView.getPostCodeInput(view).getText().toString();
						// Joins the three region names and the street address with single spaces,
						// e.g. "P C D 12 Main St"; ModifyResultListener splits it back on the
						// first three spaces.
						WeShopReceiverAddressAddView.getReceiver(view).fullAddress = WeShopReceiverAddressAddView.getProvinceView(view).getText() + " " + WeShopReceiverAddressAddView.getCityView(view).getText() + " " + WeShopReceiverAddressAddView.getDistrictView(view).getText() + " " + WeShopReceiverAddressAddView.getReceiver(view).address;
						WeShopReceiverAddressAddView.getReceiver(view).isDefault = WeShopReceiverAddressAddView.getDefaultFlag(view);
						// The dialog is shown before the thread starts, and SaveAddressTask
						// dismisses it on every path.
						view.progressDialog.show();
						(new Thread(new SaveAddressTask(this))).start();
					}
				}
			}
		}
	}
}
