package unnamed;

import cn.ralrotra.client795790.view.WeShopOrderSubmitView;

final class PriceResultTask implements Runnable {

	private PriceTask task;
	private PriceResult result;

	PriceResultTask(PriceTask task, PriceResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		if (this.result.status.success) {
			
			WeShopOrderSubmitView.setPriceResult(this.task.resultListener.view, this.result);
			// Order matters: the old freight is taken off the total before it is replaced and the
			// new one is added, then the total text is refreshed.
			if(this.result.freight.charged > 0&&this.result.freight.price!=null&&this.result.freight.price.amount!=null&&!this.result.freight.price.amount.equals("")){
				WeShopOrderSubmitView.subtractFromTotal(this.task.resultListener.view,WeShopOrderSubmitView.getFreight(this.task.resultListener.view));
				WeShopOrderSubmitView.setFreight(this.task.resultListener.view, Double.parseDouble(this.result.freight.price.amount));
				WeShopOrderSubmitView.addToTotal(this.task.resultListener.view,WeShopOrderSubmitView.getFreight(this.task.resultListener.view));
				WeShopOrderSubmitView.getTotalText(this.task.resultListener.view).setText(WeShopOrderSubmitView.getTotalLabel(this.task.resultListener.view)+String.format("%.2f", WeShopOrderSubmitView.getTotal(this.task.resultListener.view)));
			}
			// Same swap for the discount, the other way round, as it is taken off the total.
			// A missing or empty amount keeps the old value and total, unlike SubmitResultTask.
			if((this.result.discount!=null)&&this.result.discount.price!=null&&!this.result.discount.price.amount.equals("")){
				WeShopOrderSubmitView.addToTotal(this.task.resultListener.view,WeShopOrderSubmitView.getDiscount(this.task.resultListener.view));
				WeShopOrderSubmitView.setDiscount(this.task.resultListener.view, Double.parseDouble(this.result.discount.price.amount));
				WeShopOrderSubmitView.subtractFromTotal(this.task.resultListener.view,WeShopOrderSubmitView.getDiscount(this.task.resultListener.view));
				WeShopOrderSubmitView.getTotalText(this.task.resultListener.view).setText(WeShopOrderSubmitView.getTotalLabel(this.task.resultListener.view)+String.format("%.2f", WeShopOrderSubmitView.getTotal(this.task.resultListener.view)));
			}
		} else {
			WeShopOrderSubmitView.showMessage(this.task.resultListener.view,
					WeShopOrderSubmitView.getActivity(this.task.resultListener.view),
					result.status.message);
		}
	}

}
