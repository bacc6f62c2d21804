/*
 * Runnable that fades the HtmlModeActivity's ad panel from full to zero opacity over one second
 * and hides it.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client795790.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {
    private HtmlModeActivity activity;
    public FadeOutRunnable(HtmlModeActivity activity) {
        this.activity = activity;
    }
    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(1000);
        HtmlModeActivity.getAdPanel(activity).startAnimation(animation);
        // GONE is set in the same call, so the panel stops taking layout space as soon as run
        // returns, not after the one-second fade.
        HtmlModeActivity.getAdPanel(activity).setVisibility(View.GONE);
    }
}
