/*
 * Keeps a reference to an order view and passes each order on to its showOrder method.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopMyOrderView;

public class OrderViewController {
	public final WeShopMyOrderView view;

	public OrderViewController(WeShopMyOrderView view) {
		this.view = view;
	}

	public void showOrder(final OrderData order) {
		view.showOrder(order);
	}
}
