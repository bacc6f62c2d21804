/*
 * Worker task that ReceiverPickClickListener starts only when the order already has saved
 * receivers. It passes the fetched list to BaseActivity under "ReceiverInfo" with an ActionItem of
 * type 210. Request code 60234 is the one ReceiverResultListener accepts.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.WeShopOrderSubmitView;

/**
 * 加载地址信息任务
 * 
 * 
 */
final class LoadReceiverTask implements Runnable {
	private ReceiverPickClickListener pickListener;

	LoadReceiverTask(ReceiverPickClickListener listener) {
		this.pickListener = listener;
	}

	@Override
	public final void run() {
		try {
			// Fetches receivers on a worker thread and opens the list screen (action 210) with
			// request 60234. The loading dialog closes on success and on exception.
			final ReceiverListResponse receivers = AppUtil
					.getReceivers(WeShopOrderSubmitView.getActivity(this.pickListener.view));
			final Intent intent = new Intent(
					WeShopOrderSubmitView.getActivity(this.pickListener.view),
					BaseActivity.class);
			final ActionItem action = new ActionItem();
			action.actionType = 210;
			intent.putExtra("ReceiverInfo", receivers);
			intent.putExtra("ActionItem", action);
			WeShopOrderSubmitView.getActivity(this.pickListener.view)
					.startActivityForResult(intent, 60234);
			WeShopOrderSubmitView.getLoadingDialog(this.pickListener.view)
					.dismiss();
		} catch (Exception e) {
			// A failed fetch or launch is only logged: no message is shown and no screen opens.
			e.printStackTrace();
			WeShopOrderSubmitView.getLoadingDialog(this.pickListener.view)
					.dismiss();
		}
	}
}
