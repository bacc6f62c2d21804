/*
 * Dialog button listener that dismisses the dialog it was clicked in. Its constructor keeps
 * nothing from the logistics view it receives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.WeShopLogisticView;

public final class LogisticDismissListener implements DialogInterface.OnClickListener
{
    public LogisticDismissListener(final WeShopLogisticView weShopLogisticView) {
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
