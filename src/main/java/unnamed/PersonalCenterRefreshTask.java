/*
 * Runnable that calls the personal center view's static refreshData for its owner, so a refresh
 * can be posted to run later.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {
    private WeShopPersonalCenterView owner;

    public PersonalCenterRefreshTask(WeShopPersonalCenterView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.refreshData(owner);
    }
}
