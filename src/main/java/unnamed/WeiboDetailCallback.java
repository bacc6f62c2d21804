package unnamed;

import cn.ralrotra.client795790.view.WeiboDetailPageView;

/**
 * Reloads the Weibo detail page when the callback fires, by calling WeiboDetailPageView.load with
 * the view and its activity.
 */
public final class WeiboDetailCallback
    implements ContextCallback
{

    public WeiboDetailCallback(WeiboDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    @Override
    public final void onCallback()
    {
        WeiboDetailPageView.load(detailView, WeiboDetailPageView.getActivity(detailView));
    }

    private WeiboDetailPageView detailView;
}
