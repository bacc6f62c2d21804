/*
 * Posted by LoadFirstPageTask after an unsuccessful status or an exception; it only dismisses the
 * view's loading dialog, leaving lists and paging as they were.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

final class LoadFirstPageFailTask implements Runnable {
    private LoadFirstPageTask task;

    LoadFirstPageFailTask(LoadFirstPageTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
    }
}
