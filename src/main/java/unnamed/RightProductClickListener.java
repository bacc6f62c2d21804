/*
 * Click handler for the right half of a product row. It runs the item's action through the
 * adapter's activity and sets the personal-center view to refresh on return, just as
 * LeftProductClickListener does.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

final class RightProductClickListener implements View.OnClickListener {
	private ProductAdapter adapter;
	private ImageItem item;

	RightProductClickListener(ProductAdapter adapter, ImageItem item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionHandler.performAction(adapter.activity,
				item.action, null);
		WeShopPersonalCenterView.setRefreshOnReturn(adapter.view, true);
	}

}
