/*
 * Holds two order-information strings, first and second, which callers set after construction.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopOrderSubmitView;

/**
 * 订单信息
 * 
 * 
 */
public final class OrderTextPair {
	public String first;
	public String second;

	public OrderTextPair(WeShopOrderSubmitView adapter) {
		super();
	}

}
