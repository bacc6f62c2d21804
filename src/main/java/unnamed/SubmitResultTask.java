package unnamed;

import cn.ralrotra.client795790.view.WeShopOrderSubmitView;

final class SubmitResultTask implements Runnable {
	private QuantityPriceTask task;
	private PriceResult result;

	SubmitResultTask(QuantityPriceTask task, PriceResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		// On failure, the server's message is shown and nothing else changes.
		if (this.result.status.success) {
			WeShopOrderSubmitView.setPriceResult(this.task.clickListener.owner.view,
					this.result);
			// The freight amount is used only when it is charged and its text is non-empty;
			// otherwise 0 is stored.
			if(this.result.freight.charged > 0&&this.result.freight.price!=null&&this.result.freight.price.amount!=null&&!this.result.freight.price.amount.equals("")){
				WeShopOrderSubmitView.setFreight(this.task.clickListener.owner.view,
						Double.parseDouble(this.result.freight.price.amount));
			}else{
				WeShopOrderSubmitView.setFreight(this.task.clickListener.owner.view,
						0.00d);
			}
			// Same rule for the discount amount: when it is missing or empty, 0 is stored.
			if((this.result.discount!=null)&&this.result.discount.price!=null&&!this.result.discount.price.amount.equals("")){
				WeShopOrderSubmitView.setDiscount(this.task.clickListener.owner.view,
						Double.parseDouble(this.result.discount.price.amount));
			}else{
				WeShopOrderSubmitView.setDiscount(this.task.clickListener.owner.view,
						0.00d);
			}
			// Clears the dirty flag, then total = unit price × quantity − discount + freight. For
			// example, 12.50 × 3 − 2.00 + 8.00 = 43.50, shown with two decimals.
			if(WeShopOrderSubmitView.isQuantityChanged(this.task.clickListener.owner.view)){
				WeShopOrderSubmitView.setQuantityChanged(this.task.clickListener.owner.view, false);
				WeShopOrderSubmitView.setTotal(this.task.clickListener.owner.view,Double.parseDouble(WeShopOrderSubmitView.getOrder(this.task.clickListener.owner.view).price.amount)*WeShopOrderSubmitView.getQuantity(this.task.clickListener.owner.view)-WeShopOrderSubmitView.getDiscount(this.task.clickListener.owner.view)+WeShopOrderSubmitView.getFreight(this.task.clickListener.owner.view));
				WeShopOrderSubmitView.getTotalText(this.task.clickListener.owner.view).setText(WeShopOrderSubmitView.getTotalLabel(this.task.clickListener.owner.view)+String.format("%.2f", WeShopOrderSubmitView.getTotal(this.task.clickListener.owner.view)));
				// The quantity is committed to the order only after a successful price call.
				WeShopOrderSubmitView.getOrder(this.task.clickListener.owner.view).quantity=WeShopOrderSubmitView.getQuantity(this.task.clickListener.owner.view);
				WeShopOrderSubmitView.getQuantityText(this.task.clickListener.owner.view).setText(WeShopOrderSubmitView.getQuantity(this.task.clickListener.owner.view)+"");
			}
		} else {
			WeShopOrderSubmitView.showMessage(this.task.clickListener.owner.view,
					WeShopOrderSubmitView.getActivity(this.task.clickListener.owner.view),
					this.result.status.message);
		}
	}
}
