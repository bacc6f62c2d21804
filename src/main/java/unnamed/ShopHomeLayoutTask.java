/*
 * Runnable that applies layout parameters captured at construction to the owning view's search
 * field, so a layout change can be queued and applied later.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client795790.view.WeShopShopHomeView;

public final class ShopHomeLayoutTask implements Runnable {
    private WeShopShopHomeView owner;
    private RelativeLayout.LayoutParams params;

    public ShopHomeLayoutTask(WeShopShopHomeView appShellShopHomeFrame, RelativeLayout.LayoutParams params) {
        owner = appShellShopHomeFrame;
        this.params = params;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getSearchEditText(owner).setLayoutParams(params);
    }
}
