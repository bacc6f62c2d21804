package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.WeShopUserInfoView;

/**
 * Closes the dialog it is attached to; the WeShopUserInfoView argument is accepted but not kept.
 */
public final class DismissDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public DismissDialogClickListener(WeShopUserInfoView userView)
    {
    }

    public final void onClick(DialogInterface dialog, int id)
    {
        dialog.dismiss();
    }
}
