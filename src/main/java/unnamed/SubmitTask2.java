package unnamed;

import cn.ralrotra.client795790.view.WeShopOrderSubmitView;

final class SubmitTask2 implements Runnable {
	final SubmitClickListener2 clickListener;

	SubmitTask2(SubmitClickListener2 listener) {
		this.clickListener = listener;
	}

	@Override
	public final void run() {
		try {
			// Worker-thread price request using the quantity and the receiver id. The result is
			// posted back through the view's handler, and so is a message when the request fails.
			PriceResult result = AppUtil.a(
					WeShopOrderSubmitView.getActivity(this.clickListener.owner.a),
					WeShopOrderSubmitView.getOrder(this.clickListener.owner.a).i,
					WeShopOrderSubmitView.getQuantity(this.clickListener.owner.a),
					WeShopOrderSubmitView.getReceiverId(this.clickListener.owner.a),
					WeShopOrderSubmitView.getOrder(this.clickListener.owner.a).b);
			WeShopOrderSubmitView.getHandler(this.clickListener.owner.a).post(
					new SubmitResultTask(this, result));
		} catch (Exception e) {
			e.printStackTrace();
			final WeShopOrderSubmitView view = this.clickListener.owner.a;
			WeShopOrderSubmitView.getHandler(view).post(() -> WeShopOrderSubmitView.showMessage(view, WeShopOrderSubmitView.getActivity(view), WeShopOrderSubmitView.getActivity(view).getString(R.string.network_error)));
		}
	}
}
