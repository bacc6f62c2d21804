/*
 * Dialog click listener that does nothing with the click or the button index. Its constructor
 * keeps nothing from the login view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.WeShopLoginView;

public final class EmptyDialogListener implements DialogInterface.OnClickListener
{
    public EmptyDialogListener(final WeShopLoginView weShopLoginView) {
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
