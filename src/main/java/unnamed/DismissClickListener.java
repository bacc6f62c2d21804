package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopOrderSubmitView;

final class DismissClickListener implements View.OnClickListener {

	private OrderSubmitHolder owner;

	DismissClickListener(OrderSubmitHolder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Closes the quantity dialog only; no price request is made.
		WeShopOrderSubmitView.getQuantityDialog(this.owner.view).dismiss();
	}
}
