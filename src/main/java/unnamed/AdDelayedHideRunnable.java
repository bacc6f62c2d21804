/*
 * Schedules the ad's hide runnable on the host's handler after the configured delay in
 * milliseconds; the startup runnable posts it once the ad has been shown.
 */
package unnamed;

import cn.ralrotra.client795790.PhoneGap;

final class AdDelayedHideRunnable implements Runnable {
	private PhoneGapStartupRunnable parent;

	AdDelayedHideRunnable(PhoneGapStartupRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		this.parent.phoneGap.handler.postDelayed(
			PhoneGap.getHideRunnable(this.parent.phoneGap),
			this.parent.phoneGap.adConfig.delayMillis
		);
	}
}
