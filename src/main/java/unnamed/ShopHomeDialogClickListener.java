package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.WeShopShopHomeView;

/**
 * Dialog button listener that only closes the dialog; the view argument is ignored.
 */
public final class ShopHomeDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public ShopHomeDialogClickListener(WeShopShopHomeView appshellshophomeframe) {
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
