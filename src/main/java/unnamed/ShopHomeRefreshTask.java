package unnamed;

import cn.ralrotra.client795790.view.WeShopShopHomeView;

/**
 * Runnable wrapper so a shop home refresh can be posted or scheduled.
 */
public final class ShopHomeRefreshTask implements Runnable {
    private WeShopShopHomeView owner;

    public ShopHomeRefreshTask(WeShopShopHomeView appShellShopHomeFrame) {
        owner = appShellShopHomeFrame;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.refresh(owner);
    }
}
