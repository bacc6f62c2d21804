package unnamed;

import cn.ralrotra.client795790.view.WeShopOrderSubmitView;

/**
 * Runs on a worker thread. Both outcomes go back through the view's handler, so views are touched
 * only on its thread.
 */
final class QuantityPriceTask implements Runnable {
	final QuantityConfirmClickListener clickListener;

	QuantityPriceTask(QuantityConfirmClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public final void run() {
		try {
			// Worker-thread price request using the quantity and the receiver id. The result is
			// posted back through the view's handler, and so is a message when the request fails.
			PriceResult result = AppUtil.loadPrice(
					WeShopOrderSubmitView.getActivity(this.clickListener.owner.view),
					WeShopOrderSubmitView.getOrder(this.clickListener.owner.view).itemId,
					WeShopOrderSubmitView.getQuantity(this.clickListener.owner.view),
					WeShopOrderSubmitView.getReceiverId(this.clickListener.owner.view),
					WeShopOrderSubmitView.getOrder(this.clickListener.owner.view).spec);
			WeShopOrderSubmitView.getHandler(this.clickListener.owner.view).post(
					new SubmitResultTask(this, result));
		} catch (Exception e) {
			// Every failure, parsing or network, ends in the same network-error message.
			e.printStackTrace();
			final WeShopOrderSubmitView view = this.clickListener.owner.view;
			WeShopOrderSubmitView.getHandler(view).post(() -> WeShopOrderSubmitView.showMessage(view, WeShopOrderSubmitView.getActivity(view), WeShopOrderSubmitView.getActivity(view).getString(R.string.network_error)));
		}
	}
}
