/*
 * Lets any touch on a skippable ad hide it at once. The scheduled hide is cancelled, the panel is
 * hidden, and the ad latch is released so URL loading can go on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client795790.PhoneGap;

final class AdSkipTouchListener implements View.OnTouchListener {
	private AdLayoutRunnable layoutHolder;

	AdSkipTouchListener(AdLayoutRunnable layoutHolder) {
		this.layoutHolder = layoutHolder;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// 移除显示时间计划
		this.layoutHolder.parent.phoneGap.handler.removeCallbacks(
			PhoneGap.getHideRunnable(this.layoutHolder.parent.phoneGap)
		);
		// 隐藏视图
		PhoneGap.getAdRootView(this.layoutHolder.parent.phoneGap).setVisibility(View.GONE);
		PhoneGap.getAdLatch().countDown();
		
		return true;
	}
}
