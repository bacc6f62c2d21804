/*
 * ListPageLoader posts this to the list's handler after catching an exception. It shows an alert
 * with the exception's message, a retry button and a cancel button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client795790.view.CListView;

final class ListErrorDialog implements Runnable {
    private Exception error;
    final ListPageLoader loader;
    ListErrorDialog(ListPageLoader loader, Exception exception) {
        this.loader = loader;
        error = exception;
    }
    @Override
    public final void run() {
        // Any exception from building or showing the dialog is swallowed, and then no dialog
        // appears.
        try {
            (new android.app.AlertDialog.Builder(CListView.getHostActivity(loader.listView))).setIcon(R.drawable.dialog_icon).setTitle(R.string.prompt_title).setMessage(error.getMessage()).setPositiveButton(R.string.list_error_retry, new ListErrorRetryListener(this)).setNegativeButton(R.string.list_error_cancel, new ListErrorCancelListener(this)).show();
        }
        catch (Exception e) { }
    }
}
