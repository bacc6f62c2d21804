/*
 * Dismisses the advert panel as soon as it is touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client795790.HtmlModeActivity;

final class AdvTouchListener implements View.OnTouchListener {
	private AdvPopupLoader loader;

	AdvTouchListener(AdvPopupLoader loader) {
		this.loader = loader;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		// The pending delayed hide is cancelled first so it does not run later; returning true
		// consumes the touch.
		loader.activity.handler.removeCallbacks(HtmlModeActivity
				.getHideRunnable(loader.activity));
		HtmlModeActivity.getAdPanel(loader.activity).setVisibility(View.GONE);
		return true;
	}
}
