/*
 * Negative button of the load-error dialog built by ListErrorDialog; it finishes the list's host
 * activity instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.CListView;

final class ListErrorCancelListener implements DialogInterface.OnClickListener {
    ListErrorCancelListener(ListErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListView.getHostActivity(errorDialog.loader.listView).finish();
    }
    private ListErrorDialog errorDialog;
}
