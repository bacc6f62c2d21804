package unnamed;

import cn.ralrotra.client795790.view.WeShopOrderSubmitView;

final class SubmitResultTask implements Runnable {
	private SubmitTask2 task;
	private PriceResult result;

	SubmitResultTask(SubmitTask2 task, PriceResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		// On failure, the server's message is shown and nothing else changes.
		if (this.result.status.success) {
			WeShopOrderSubmitView.setPriceResult(this.task.clickListener.owner.a,
					this.result);
			// The amount from b.c.b is used only when b.a is positive and the text is non-empty;
			// otherwise 0 is stored.
			if(this.result.b.a > 0&&this.result.b.c!=null&&this.result.b.c.b!=null&&!this.result.b.c.b.equals("")){
				WeShopOrderSubmitView.setFreight(this.task.clickListener.owner.a,
						Double.parseDouble(this.result.b.c.b));
			}else{
				WeShopOrderSubmitView.setFreight(this.task.clickListener.owner.a,
						0.00d);
			}
			// Same rule for c.a.b: when it is missing or empty, 0 is stored.
			if((this.result.c!=null)&&this.result.c.a!=null&&!this.result.c.a.b.equals("")){
				WeShopOrderSubmitView.setDiscount(this.task.clickListener.owner.a,
						Double.parseDouble(this.result.c.a.b));
			}else{
				WeShopOrderSubmitView.setDiscount(this.task.clickListener.owner.a,
						0.00d);
			}
			// Clears the dirty flag, then total = unit price × quantity − discount + freight. For
			// example, 12.50 × 3 − 2.00 + 8.00 = 43.50, shown with two decimals.
			if(WeShopOrderSubmitView.isQuantityChanged(this.task.clickListener.owner.a)){
				WeShopOrderSubmitView.setQuantityChanged(this.task.clickListener.owner.a, false);
				WeShopOrderSubmitView.setTotal(this.task.clickListener.owner.a,Double.parseDouble(WeShopOrderSubmitView.getOrder(this.task.clickListener.owner.a).d.b)*WeShopOrderSubmitView.getQuantity(this.task.clickListener.owner.a)-WeShopOrderSubmitView.getDiscount(this.task.clickListener.owner.a)+WeShopOrderSubmitView.getFreight(this.task.clickListener.owner.a));
				WeShopOrderSubmitView.getTotalText(this.task.clickListener.owner.a).setText(WeShopOrderSubmitView.getTotalLabel(this.task.clickListener.owner.a)+String.format("%.2f", WeShopOrderSubmitView.getTotal(this.task.clickListener.owner.a)));
				// The quantity is committed to the order only after a successful price call.
				WeShopOrderSubmitView.getOrder(this.task.clickListener.owner.a).g=WeShopOrderSubmitView.getQuantity(this.task.clickListener.owner.a);
				WeShopOrderSubmitView.getQuantityText(this.task.clickListener.owner.a).setText(WeShopOrderSubmitView.getQuantity(this.task.clickListener.owner.a)+"");
			}
		} else {
			WeShopOrderSubmitView.showMessage(this.task.clickListener.owner.a,
					WeShopOrderSubmitView.getActivity(this.task.clickListener.owner.a),
					this.result.status.message);
		}
	}
}
