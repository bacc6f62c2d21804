package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopUserInfoView;

/**
 * On click, runs an ActionPageLoadTask in mode 1 for a new ActionItem of type 262 on the user-info
 * view's activity; unlike the filter listeners, it leaves the last action code unchanged.
 */
public final class UserActionClickListener
    implements android.view.View.OnClickListener
{

    public UserActionClickListener(WeShopUserInfoView userView)
    {
        this.userView = userView;
    }

    public final void onClick(View v)
    {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 262;
        (new ActionPageLoadTask(WeShopUserInfoView.getActivity(userView), actionItem, 1, null, null, null)).execute();
    }

    private WeShopUserInfoView userView;
}
