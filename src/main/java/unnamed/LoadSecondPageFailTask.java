/*
 * Posted by LoadSecondPageTask after an unsuccessful status or an exception; it only dismisses the
 * view's loading dialog and changes nothing else.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

final class LoadSecondPageFailTask implements Runnable {
    private LoadSecondPageTask task;

    LoadSecondPageFailTask(LoadSecondPageTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
    }
}
