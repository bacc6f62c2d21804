package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

/**
 * 商品项点击处理器
 */
final class LeftProductClickListener implements View.OnClickListener {

	private ProductAdapter adapter;
	private ImageItem item;

	LeftProductClickListener(ProductAdapter owner, ImageItem item) {
		super();
		this.adapter = owner;
		this.item = item;
	}

	/**
	 * Runs the action of the item through the adapter's activity, then has the personal-center
	 * view reload when it comes back.
	 */
	@Override
	public final void onClick(View v) {
		ActionHandler.performAction(this.adapter.activity,
				this.item.action, null);
		WeShopPersonalCenterView.setRefreshOnReturn(this.adapter.view, true);
	}

}
