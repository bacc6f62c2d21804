package unnamed;

import cn.ralrotra.client795790.view.WeiboDetailPageView;

/**
 * Loads the content of a Weibo detail page, meant to run on a worker thread. A loading flag on the
 * view skips the work while another load is marked as running. The result is stored on the view. A
 * failed status posts WeiboLoadFailedRunnable to the view's handler. Success shows the content,
 * clears the flag and dismisses the dialog. An exception clears the flag, dismisses the dialog and
 * posts WeiboLoadExceptionRunnable.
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
        if(!WeiboDetailPageView.isLoading(detailView))
        {
            // The flag is set before the slow call so a second run started meanwhile returns at
            // the check above.
            WeiboDetailPageView.setLoading(detailView, true);
            AppUtil.log("ZhuiDebug", "StartLoadingHtml");
            try
            {
                // The result is stored on the view before its status is checked, so
                // WeiboDetailRefreshListener can show it later.
                WeiboDetailPageView.setResult(detailView, AppUtil.loadContentShow(WeiboDetailPageView.getActivity(detailView), WeiboDetailPageView.getActionItem(detailView).zid, WeiboDetailPageView.getActionItem(detailView).actionId, "", WeiboDetailPageView.getActionItem(detailView).actionParam, 1, 0, "", "", 0xc8, WeiboDetailPageView.getActionItem(detailView), true));
                AppUtil.log("ZhuiDebug", "EndLoadingHtml");
                if(!WeiboDetailPageView.getResult(detailView).status.success)
                {
                    // The failure is handed to the view's handler, together with the status, so it
                    // is handled on that handler's thread.
                    WeiboDetailPageView.getHandler(detailView).post(new WeiboLoadFailedRunnable(this, WeiboDetailPageView.getResult(detailView).status));
                } else
                {
                    WeiboDetailPageView.showContent(detailView, WeiboDetailPageView.getActivity(detailView), WeiboDetailPageView.getResult(detailView).detail.content);
                    WeiboDetailPageView.setLoading(detailView, false);
                    WeiboDetailPageView.getLoadingDialog(detailView).dismiss();
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                // The flag is cleared here so a later run can try the load again.
                WeiboDetailPageView.setLoading(detailView, false);
                WeiboDetailPageView.getLoadingDialog(detailView).dismiss();
                WeiboDetailPageView.getHandler(detailView).post(new WeiboLoadExceptionRunnable(this, e));
            }
        }
    }

    final WeiboDetailPageView detailView;
}
