package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopOrderSubmitView;

/**
 * Confirms the quantity dialog of the order submit view.
 */
final class QuantityConfirmClickListener implements View.OnClickListener {

	final OrderSubmitHolder owner;

	QuantityConfirmClickListener(OrderSubmitHolder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View clicked) {
		// The dialog closes first, whatever the checks below decide.
		WeShopOrderSubmitView.getQuantityDialog(this.owner.view).dismiss();
		// A price request is made only when the quantity changed and the receiver id is positive;
		// otherwise only the quantity dialog closes.
		if (!WeShopOrderSubmitView.isQuantityChanged(this.owner.view)) {
		} else {
			if (WeShopOrderSubmitView.getReceiverId(this.owner.view) == 0
					|| WeShopOrderSubmitView.getReceiverId(this.owner.view) <= 0) {
			} else {
				// The price request runs off the UI thread; QuantityPriceTask posts its outcome
				// back.
				new Thread(new QuantityPriceTask(this)).start();
			}

		}
	}
}
