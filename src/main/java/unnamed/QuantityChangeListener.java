package unnamed;

import android.widget.Toast;

import cn.ralrotra.client795790.view.WeShopOrderSubmitView;

/**
 * 数量变化监听器
 * 
 */
final class QuantityChangeListener implements QuantityListener {

	private OrderSubmitHolder owner;

	QuantityChangeListener(OrderSubmitHolder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onQuantityChanged(int quantity) {
		// The dirty flag is set only when the quantity really changes; QuantityConfirmClickListener checks
		// it and SubmitResultTask clears it.
		if (quantity != WeShopOrderSubmitView.getQuantity(this.owner.view)) {
			WeShopOrderSubmitView.setQuantityChanged(this.owner.view, true);
		}
		WeShopOrderSubmitView.setQuantity(this.owner.view, quantity);
		// The new quantity is stored even above the stock; a toast is the only warning.
		if(quantity>WeShopOrderSubmitView.getOrder(this.owner.view).stock){
			Toast.makeText(WeShopOrderSubmitView.getActivity(this.owner.view), WeShopOrderSubmitView.getActivity(this.owner.view).getString(R.string.exceed), Toast.LENGTH_SHORT).show();
		}
	}

}
