package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.OptionListActivity;
import cn.ralrotra.client795790.view.WeShopUserInfoView;

/**
 * Opens OptionListActivity from the user-info screen for request 60234. It marks the launch as
 * extended and as coming from user info, and passes the account's hidden state.
 */
public final class HideAccountClickListener
    implements android.view.View.OnClickListener
{

    public HideAccountClickListener(WeShopUserInfoView userView)
    {
        this.userView = userView;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent(WeShopUserInfoView.getActivity(userView), OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        // Only "1" and "0" set HideAccount; any other value leaves the extra unset, so the
        // receiving screen finds no HideAccount key.
        if(WeShopUserInfoView.getHideAccount(userView).equals("1"))
            intent.putExtra("HideAccount", true);
        else
        if(WeShopUserInfoView.getHideAccount(userView).equals("0"))
            intent.putExtra("HideAccount", false);
        WeShopUserInfoView.getActivity(userView).startActivityForResult(intent, 60234);
    }

    private WeShopUserInfoView userView;
}
