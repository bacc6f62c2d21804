/*
 * Applies the stored RelativeLayout parameters to the shop home search field when run, so the
 * change can be posted as a Runnable and applied later.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client795790.view.WeShopShopHomeView;

public final class LayoutParamsApplier implements Runnable {
	private WeShopShopHomeView view;
	private RelativeLayout.LayoutParams params;
	
	public LayoutParamsApplier(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
		this.view = view;
		this.params = params;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getSearchEditText(view).setLayoutParams(params);
	}
}
