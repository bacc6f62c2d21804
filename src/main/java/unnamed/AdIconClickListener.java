/*
 * Handles a click on the loaded ad icon by running the first configured action, then cancelling
 * the scheduled hide, hiding the ad panel and releasing the ad latch the startup thread waits on.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.PhoneGap;

final class AdIconClickListener implements View.OnClickListener {
	private PhoneGapIconLoadTask task;

	AdIconClickListener(PhoneGapIconLoadTask task) {
		this.task = task;
	}

	public final void onClick(View v) {
		// With no action items the click does nothing, and the ad stays until a touch or the
		// scheduled hide removes it.
		if (this.task.items.size() > 0) {
			// 执行点击处理
			ActionHandler.performAction(
					this.task.phoneGap,
					((ActionItem) task.items.get(0)),
					null
			);
			// 隐藏广告
			this.task.phoneGap.handler.removeCallbacks(
					PhoneGap.getHideRunnable(this.task.phoneGap)
			);
			PhoneGap.getAdRootView(this.task.phoneGap).setVisibility(View.GONE);
			PhoneGap.getAdLatch().countDown();
		}
	}
}
