/*
 * Opens the address editor in add mode when the add button of the address management screen is
 * tapped. It starts BaseActivity with an ActionItem of type 211 and with IsModify and IsFirst both
 * false, and asks for a result under request code 60234, the code AddResultListener checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.WeShopReceiverAddressMgtView;

final class AddAddressClickListener implements android.view.View.OnClickListener {
	private AddressMgtInitializer owner;

	AddAddressClickListener(AddressMgtInitializer owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(owner.view).show();
		Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(owner.view), BaseActivity.class);
				
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 211;
		
		intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ActionItem", actionItem);

		// startActivityForResult returns without waiting for the editor, so the progress dialog
		// shown above is dismissed almost at once.
		WeShopReceiverAddressMgtView.getActivity(owner.view).startActivityForResult(intent, 60234);
		WeShopReceiverAddressMgtView.getProgressDialog(owner.view).dismiss();
	}
}
