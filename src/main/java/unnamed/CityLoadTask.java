package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.WeShopReceiverAddressAddView;

/**
 * 加载城市信息
 * 
 * 
 */
final class CityLoadTask implements Runnable {

	final AddressAddClickListener owner;

	CityLoadTask(AddressAddClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			// This runs on a worker thread, so every UI change is posted through the handler.
			CityListResult result = AppUtil.loadRegions(
					WeShopReceiverAddressAddView.getActivity(this.owner.view), 1);
			// If the status flag is false, the message text from the result is handed to the view
			// on the UI thread.
			if (!result.status.success) {
				WeShopReceiverAddressAddView.getHandler(this.owner.view).post(
						new CityListPostTask(this, result));

			} else {
				// When there are cities, opens the city picker at level 0; request 60234 is matched by
				// AddressResultListener.
				if (result.hasCities) {
					final Intent intent = new Intent(
							WeShopReceiverAddressAddView.getActivity(this.owner.view),
							BaseActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("cityListInfo", result);
					bundle.putInt("level", 0);
					intent.putExtras(bundle);
					ActionItem action = new ActionItem();
					action.actionType = 200005;
					intent.putExtra("ActionItem", action);
					WeShopReceiverAddressAddView.getActivity(this.owner.view)
							.startActivityForResult(intent, 60234);
				} else {
					WeShopReceiverAddressAddView.getHandler(this.owner.view).post(
							new LoadErrorTask(this));
				}
			}
			// The dialog is closed on both the normal path and the exception path.
			this.owner.view.progressDialog.dismiss();
		} catch (Exception e) {
			this.owner.view.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
