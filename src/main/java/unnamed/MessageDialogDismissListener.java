/*
 * Dialog button listener that dismisses the dialog it was clicked in. Its constructor keeps
 * nothing from the message list view it receives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.WeShopMessageLastListView;

public final class MessageDialogDismissListener implements DialogInterface.OnClickListener
{
    public MessageDialogDismissListener(final WeShopMessageLastListView weShopMessageLastListView) {
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
