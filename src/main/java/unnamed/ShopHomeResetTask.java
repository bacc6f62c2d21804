package unnamed;

import cn.ralrotra.client795790.view.WeShopShopHomeView;

/**
 * Runnable that calls the same refresh as ShopHomeRefreshTask.
 */
public final class ShopHomeResetTask implements Runnable {
    private WeShopShopHomeView owner;

    public ShopHomeResetTask(WeShopShopHomeView appShellShopHomeFrame) {
        owner = appShellShopHomeFrame;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.refresh(owner);
    }
}
