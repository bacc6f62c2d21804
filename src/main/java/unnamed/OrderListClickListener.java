/*
 * Dispatches an action for the seller id that a successful LoginTask stored in MyApplication, or
 * shows the login_sellerlist_failed toast when no id is stored.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client795790.MyApplication;
import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.WeShopLoginView;

public final class OrderListClickListener implements View.OnClickListener
{
    private WeShopLoginView loginView;
    
    public OrderListClickListener(final WeShopLoginView loginView) {
        this.loginView = loginView;
    }
    
    @Override
    public final void onClick(final View view) {
        // Both a null id and an empty string fall through to the toast.
        if (MyApplication.sellerId != null && !MyApplication.sellerId.equals("")) {
            final ActionItem actionItem = new ActionItem();
            // The action carries mainType 20, subType 10 and the seller id as userId.
            // ActionHandler.performAction gets the login activity and a null third argument.
            actionItem.mainType = 20;
            actionItem.subType = 10;
            actionItem.userId = MyApplication.sellerId;
            ActionHandler.performAction(WeShopLoginView.getActivity(this.loginView), actionItem, null);
            // Returning here means the toast is shown only when the id is missing.
            return;
        }
        Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView.getActivity(this.loginView).getResources().getString(R.string.login_sellerlist_failed), Toast.LENGTH_SHORT).show();
    }
}
