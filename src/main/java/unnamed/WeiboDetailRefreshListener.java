package unnamed;

import cn.ralrotra.client795790.view.WeiboDetailPageView;

/**
 * Shows the last loaded result again without reloading, by passing the view's stored result to its
 * activity's showContentInfo.
 */
public final class WeiboDetailRefreshListener
    implements ActionCallback
{

    public WeiboDetailRefreshListener(WeiboDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    @Override
    public final void onAction()
    {
        WeiboDetailPageView.getActivity(detailView).showContentInfo(WeiboDetailPageView.getResult(detailView));
    }

    private WeiboDetailPageView detailView;
}
