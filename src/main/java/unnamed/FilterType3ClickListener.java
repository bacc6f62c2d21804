package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopUserInfoView;

/**
 * Opens the filter page for FilterType=3 from the user-info screen. It records action code 232 on
 * the view, then runs a FilterPageLoadTask in mode 1 on the view's activity.
 */
public final class FilterType3ClickListener
    implements android.view.View.OnClickListener
{

    public FilterType3ClickListener(WeShopUserInfoView userView)
    {
        this.userView = userView;
    }

    public final void onClick(View v)
    {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 232;
        // Matches the action type set just above.
        WeShopUserInfoView.setLastActionCode(userView, 232);
        actionItem.actionParam = "FilterType=3";
        (new FilterPageLoadTask(WeShopUserInfoView.getActivity(userView), actionItem, 1, null, null, null)).execute();
    }

    private WeShopUserInfoView userView;
}
