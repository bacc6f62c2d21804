/*
 * Loads the HTML from the content view's getHtml into its WebView with network images blocked; the
 * web view client's onPageFinished lifts the block. Exceptions are caught and ignored.
 */
package unnamed;

import cn.ralrotra.client795790.view.ContentShowView;

public final class LoadDataRunnable implements Runnable {
	private ContentShowView contentView;
	
	public LoadDataRunnable(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void run() {
      try {
         this.contentView.webView.getSettings().setBlockNetworkImage(true);
         AppUtil.log("ZhuiDebug", "ReadyLoadData");
         this.contentView.webView.loadDataWithBaseURL("", this.contentView.getHtml(), "text/html", "utf-8", "");
         AppUtil.log("ZhuiDebug", "StartLoadData");
      } catch (Exception e) {
         ;
      }

   }
}
