/*
 * Shows the advert panel on the UI thread in the configured background colour, then schedules the
 * activity's hide runnable to run after advInfo.delayMillis milliseconds.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.HtmlModeActivity;

final class AdvShowRunnable implements Runnable {
	private AdvPopupLoader loader;

	AdvShowRunnable(AdvPopupLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		HtmlModeActivity.getAdPanel(loader.activity)
				.setBackgroundColor(loader.activity.advInfo.backgroundColor);
		HtmlModeActivity.getAdPanel(loader.activity).setVisibility(View.VISIBLE);
		loader.activity.handler.postDelayed(HtmlModeActivity
				.getHideRunnable(loader.activity),
				loader.activity.advInfo.delayMillis);
	}
}
