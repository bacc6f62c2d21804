package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.WeShopOrderSubmitView;

/**
 * 获取地址选项
 * 
 * 
 */
public final class ReceiverPickClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView view;

	public ReceiverPickClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getLoadingDialog(this.view).show();
		// If the order has no saved addresses, opens the address editor directly as a new first
		// address (action 211); otherwise loads the saved list on a worker thread.
		if (!WeShopOrderSubmitView.getOrder(this.view).hasReceivers) {
			final Intent intent = new Intent(
					WeShopOrderSubmitView.getActivity(this.view),
					BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			final ActionItem action = new ActionItem();
			action.actionType = 211;
			intent.putExtra("ActionItem", action);
			WeShopOrderSubmitView.getActivity(this.view)
					.startActivityForResult(intent,
							60234);
			// The loading dialog closes at once here; on the other branch LoadReceiverTask closes it.
			WeShopOrderSubmitView.getLoadingDialog(this.view).dismiss();
		} else {
			new Thread(new LoadReceiverTask(this)).start();
		}
	}
}
