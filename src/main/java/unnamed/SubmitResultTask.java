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
		// On failure, the message in a.b is shown and nothing else changes.
		if (this.result.status.success) {
			WeShopOrderSubmitView.a(this.task.clickListener.owner.a,
					this.result);
			// The amount from b.c.b is used only when b.a is positive and the text is non-empty;
			// otherwise 0 is stored.
			if(this.result.b.a > 0&&this.result.b.c!=null&&this.result.b.c.b!=null&&!this.result.b.c.b.equals("")){
				WeShopOrderSubmitView.a(this.task.clickListener.owner.a,
						Double.parseDouble(this.result.b.c.b));
			}else{
				WeShopOrderSubmitView.a(this.task.clickListener.owner.a,
						0.00d);
			}
			// Same rule for c.a.b: when it is missing or empty, 0 is stored.
			if((this.result.c!=null)&&this.result.c.a!=null&&!this.result.c.a.b.equals("")){
				WeShopOrderSubmitView.b(this.task.clickListener.owner.a,
						Double.parseDouble(this.result.c.a.b));
			}else{
				WeShopOrderSubmitView.b(this.task.clickListener.owner.a,
						0.00d);
			}
			// Clears the dirty flag, then total = d.b × k − m + n. For example, 12.50 × 3 − 2.00 +
			// 8.00 = 43.50, shown with two decimals.
			if(WeShopOrderSubmitView.l(this.task.clickListener.owner.a)){
				WeShopOrderSubmitView.a(this.task.clickListener.owner.a, false);
				WeShopOrderSubmitView.c(this.task.clickListener.owner.a,Double.parseDouble(WeShopOrderSubmitView.e(this.task.clickListener.owner.a).d.b)*WeShopOrderSubmitView.k(this.task.clickListener.owner.a)-WeShopOrderSubmitView.m(this.task.clickListener.owner.a)+WeShopOrderSubmitView.n(this.task.clickListener.owner.a));
				WeShopOrderSubmitView.q(this.task.clickListener.owner.a).setText(WeShopOrderSubmitView.o(this.task.clickListener.owner.a)+String.format("%.2f", WeShopOrderSubmitView.p(this.task.clickListener.owner.a)));
				// The quantity is committed to e.g only after a successful price call.
				WeShopOrderSubmitView.e(this.task.clickListener.owner.a).g=WeShopOrderSubmitView.k(this.task.clickListener.owner.a);
				WeShopOrderSubmitView.r(this.task.clickListener.owner.a).setText(WeShopOrderSubmitView.k(this.task.clickListener.owner.a)+"");
			}
		} else {
			WeShopOrderSubmitView.a(this.task.clickListener.owner.a,
					WeShopOrderSubmitView.a(this.task.clickListener.owner.a),
					this.result.status.message);
		}
	}
}
