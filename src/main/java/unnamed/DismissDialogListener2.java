package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.WeShopMessageLastListView;

/**
 * Dialog button handler that only dismisses the dialog. The view argument is accepted but not
 * kept.
 */
public final class DismissDialogListener2 implements DialogInterface.OnClickListener
{
    public DismissDialogListener2(final WeShopMessageLastListView weShopMessageLastListView) {
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }
}
