package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopUserInfoView;

/**
 * On click, performs action 200009 through ActionHandler on the user-info activity. The action
 * parameter is the user's hpUid in the form "&hpUid=" followed by the value.
 */
public final class UserFollowClickListener
    implements android.view.View.OnClickListener
{

    public UserFollowClickListener(WeShopUserInfoView userView, DetailItem userInfo)
    {
        this.userView = userView;
        this.userInfo = userInfo;
    }

    public final void onClick(View v)
    {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200009;
        // userInfo.user must be non-null here, or building the parameter throws.
        actionItem.actionParam = "&hpUid=" + userInfo.user.hpUid;
        ActionHandler.performAction(WeShopUserInfoView.getActivity(userView), actionItem, null);
    }

    private WeShopUserInfoView userView;
    private DetailItem userInfo;
}
