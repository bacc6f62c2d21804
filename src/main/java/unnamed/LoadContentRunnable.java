/*
 * Loads one page of content for the content view on a background thread and hands the result back
 * through the view's handler. The loading flag prevents overlapping runs: a run that finds it
 * already set returns without doing anything. NoOptimize and NightMode are read from preferences
 * on every run, so the menu toggles take effect by starting this runnable again.
 */
package unnamed;

import cn.ralrotra.client795790.view.ContentShowView;

public final class LoadContentRunnable implements Runnable {
	final ContentShowView contentView;

	public LoadContentRunnable(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void run() {
		try {
			if(!this.contentView.loading) {
				AppUtil.log("ZhuiDebug", "screenwidth" + this.contentView.screenwidth + ":");
				this.contentView.loading = true;

				// Page 1 starts a fresh buffer; later pages keep the existing webcontent.
				if(this.contentView.CurrentPage == 1) {
					this.contentView.webcontent = new StringBuilder();
				}

				int noOptimize = this.contentView.prefs.getInt("NoOptimize", 0);
				this.contentView.NightMode = this.contentView.prefs.getBoolean("NightMode", false);
				this.contentView.contentshowInfo = AppUtil.loadContentShow(this.contentView.context, this.contentView.actionItem.zid, this.contentView.actionItem.actionId, this.contentView.url, this.contentView.actionItem.actionParam, this.contentView.CurrentPage, noOptimize, this.contentView.NavID, this.contentView.Refresh, this.contentView.screenwidth, this.contentView.actionItem, this.contentView.Refresh == "1");
				// Refresh is reset to "0" after it is passed once, so a refresh request applies to
				// a single load.
				this.contentView.Refresh = "0";
				this.contentView.progressDialog.dismiss();
				AppUtil.log("ZhuiDebug", "EndLoadingHtml");
				// A failed result shows an action dialog instead of the content; its retry can load again.
				if(!this.contentView.contentshowInfo.status.success) {
					this.contentView.progressDialog.dismiss();
					this.contentView.loading = false;
					ListData result = this.contentView.contentshowInfo.status;
					this.contentView.showActionDialog(this.contentView.context, result);
				} else {
					// Content is applied through the handler. loading is cleared here, on a failed
					// result, or on an exception.
					this.contentView.mHandler.post(new ContentLoadedRunnable(this));
					this.contentView.loading = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.contentView.loading = false;
			this.contentView.progressDialog.dismiss();
			// The error is posted only after the flag is cleared, so a retry started from it is
			// not blocked.
			this.contentView.mHandler.post(new LoadErrorRunnable(this, e));
		}

	}
}
