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
		// The dirty flag is set only when the quantity really changes; SubmitClickListener2 checks
		// it and SubmitResultTask clears it.
		if (quantity != WeShopOrderSubmitView.getQuantity(this.owner.a)) {
			WeShopOrderSubmitView.setQuantityChanged(this.owner.a, true);
		}
		WeShopOrderSubmitView.setQuantity(this.owner.a, quantity);
		// The new quantity is stored even above e.e; a toast is the only warning.
		if(quantity>WeShopOrderSubmitView.getOrder(this.owner.a).e){
			Toast.makeText(WeShopOrderSubmitView.getActivity(this.owner.a), WeShopOrderSubmitView.getActivity(this.owner.a).getString(R.string.exceed), Toast.LENGTH_SHORT).show();
		}
	}

}
