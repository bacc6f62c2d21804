/*
 * Dialog button listener that dismisses the dialog for any button; the shop home view passed to
 * the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.WeShopShopHomeView;

public final class ShopHomeDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public ShopHomeDialogClickListener(WeShopShopHomeView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
