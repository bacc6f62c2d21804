/*
 * Retry button of the load-error dialog; it repeats the load for the same list view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.CListView;

final class ListErrorRetryListener implements DialogInterface.OnClickListener {
    ListErrorRetryListener(ListErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        (new Thread(CListView.getPageLoader(errorDialog.loader.listView))).start();
    }
    private ListErrorDialog errorDialog;
}
