/*
 * Dialog button listener that only dismisses its dialog; the constructor accepts an evaluation
 * view but keeps no reference to it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.WeShopEvaluationView;

public final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

    public DismissDialogListener(WeShopEvaluationView view) {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
