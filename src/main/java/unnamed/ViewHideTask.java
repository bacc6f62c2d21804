package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

/**
 * Runnable that hides the loading view of the given personal-center view.
 */
public final class ViewHideTask implements Runnable {
    private WeShopPersonalCenterView owner;

    public ViewHideTask(WeShopPersonalCenterView view) {
        owner = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingView(owner).setVisibility(View.GONE);
    }
}
