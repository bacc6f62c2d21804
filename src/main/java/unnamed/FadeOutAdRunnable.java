/*
 * Fades the ad panel out over one second, hides it, and releases the ad latch so the startup
 * thread can go on to load the URL.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client795790.PhoneGap;

/*
     * 淡出消失广告
     */
public final class FadeOutAdRunnable implements Runnable {
	private PhoneGap phoneGap;

	public FadeOutAdRunnable(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}

	/**
	 * {@inheritDoc}
	 */
	public final void run() {
		AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(1000);
		PhoneGap.getAdRootView(this.phoneGap).startAnimation(fadeOut);
		PhoneGap.getAdRootView(this.phoneGap).setVisibility(View.GONE);
		PhoneGap.getAdLatch().countDown();
	}
}
