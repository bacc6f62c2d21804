/*
 * Posted by LoadThirdPageTask after an unsuccessful status or an exception; it only dismisses the
 * view's loading dialog.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

final class LoadThirdPageFailTask implements Runnable {
    private LoadThirdPageTask task;

    LoadThirdPageFailTask(LoadThirdPageTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
    }
}
