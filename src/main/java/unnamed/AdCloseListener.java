package unnamed;

import android.view.View;

import cn.ralrotra.client795790.HtmlModeActivity;

final class AdCloseListener implements View.OnClickListener {
	private IconLoadTask host;

	AdCloseListener(IconLoadTask host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		// Only the first action item runs; with an empty list the click does nothing and the ad
		// stays visible.
		if (this.host.items.size() > 0) {
			ActionHandler.performAction(
					host.activity,
					((ActionItem) this.host.items.get(0)),
					null
			);
			// The pending fade is cancelled before the ad is hidden, so it cannot fire
			// afterwards.
			this.host.activity.handler.removeCallbacks(HtmlModeActivity.getHideRunnable(host.activity));
			HtmlModeActivity.getAdPanel(host.activity).setVisibility(View.GONE);
		}
	}
}
