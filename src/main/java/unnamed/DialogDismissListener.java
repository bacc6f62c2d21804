/*
 * Dialog button handler that dismisses the dialog whose button was pressed, whichever button it
 * was.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.CListView;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(CListView view) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
