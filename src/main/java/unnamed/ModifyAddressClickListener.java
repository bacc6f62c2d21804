/*
 * Opens the address editor in modify mode from the detail screen. It passes IsModify true, the
 * current receiver as ReceiverInfo and an ActionItem of type 213 to BaseActivity under request
 * code 60234. ModifyResultListener reads the edited receiver back when the editor returns 10001.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.WeShopReceiverAddressDetailView;

public final class ModifyAddressClickListener implements
		android.view.View.OnClickListener {
	private WeShopReceiverAddressDetailView view;

	public ModifyAddressClickListener(WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.getProgressDialog(view).show();
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);
		
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiver(view));
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 213;
		intent.putExtra("ActionItem", actionItem);

		WeShopReceiverAddressDetailView.getActivity(view).startActivityForResult(intent, 60234);
		WeShopReceiverAddressDetailView.getProgressDialog(view).dismiss();
	}
}
