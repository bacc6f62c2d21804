package unnamed;

import cn.ralrotra.client795790.view.WeiboDetailPageView;

/**
 * Loads the weibo detail HTML once; the flag stops a second load while one runs.
 */
public final class WeiboHtmlLoadRunnable
    implements Runnable
{

    public WeiboHtmlLoadRunnable(WeiboDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void run()
    {
        if(!WeiboDetailPageView.c(detailView))
        {
            // The flag is set before loading and cleared on success or exception; on a failure
            // result it stays set.
            WeiboDetailPageView.a(detailView, true);
            AppUtil.log("ZhuiDebug", "StartLoadingHtml");
            try
            {
                WeiboDetailPageView.a(detailView, AppUtil.loadContentShow(WeiboDetailPageView.b(detailView), WeiboDetailPageView.d(detailView).zid, WeiboDetailPageView.d(detailView).actionId, "", WeiboDetailPageView.d(detailView).actionParam, 1, 0, "", "", 0xc8, WeiboDetailPageView.d(detailView), true));
                AppUtil.log("ZhuiDebug", "EndLoadingHtml");
                if(!WeiboDetailPageView.a(detailView).status.success)
                {
                    ListData aResult = WeiboDetailPageView.a(detailView).status;
                    // Failures go back through the view's handler so the UI updates on its thread.
                    WeiboDetailPageView.e(detailView).post(new WeiboLoadFailedRunnable(this, aResult));
                } else
                {
                    WeiboDetailPageView.a(detailView, WeiboDetailPageView.b(detailView), WeiboDetailPageView.a(detailView).detail.content);
                    WeiboDetailPageView.a(detailView, false);
                    WeiboDetailPageView.f(detailView).dismiss();
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                WeiboDetailPageView.a(detailView, false);
                WeiboDetailPageView.f(detailView).dismiss();
                WeiboDetailPageView.e(detailView).post(new WeiboLoadExceptionRunnable(this, e));
            }
        }
    }

    final WeiboDetailPageView detailView;
}
