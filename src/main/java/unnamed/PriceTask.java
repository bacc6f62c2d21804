package unnamed;

import cn.ralrotra.client795790.view.WeShopOrderSubmitView;

/**
 * 价格信息任务
 * 
 * 
 */
final class PriceTask implements Runnable {

	final ReceiverResultListener resultListener;

	PriceTask(ReceiverResultListener listener) {
		this.resultListener = listener;
	}

	@Override
	public final void run() {
		try {
			// Same request as QuantityPriceTask, but with the quantity last priced instead of the one
			// entered. The result is posted to the UI thread, and exceptions are only logged.
			final PriceResult result = AppUtil
					.loadPrice(WeShopOrderSubmitView.getActivity(this.resultListener.view),
							WeShopOrderSubmitView.getOrder(this.resultListener.view).itemId,
							WeShopOrderSubmitView.getPricedQuantity(this.resultListener.view),
							WeShopOrderSubmitView.getReceiverId(this.resultListener.view),
							WeShopOrderSubmitView.getOrder(this.resultListener.view).spec);
			WeShopOrderSubmitView.getHandler(this.resultListener.view).post(
					new PriceResultTask(this, result));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
