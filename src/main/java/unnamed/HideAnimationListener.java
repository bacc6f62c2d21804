/*
 * Tracks the menu bar's hide animation: the bar is flagged as animating when it starts, then
 * marked not shown and not animating when it ends; ShowAnimationListener does the same for
 * showing.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client795790.view.BaseMenuBar;

public final class HideAnimationListener
	implements android.view.animation.Animation.AnimationListener
{

	public HideAnimationListener(BaseMenuBar baseMenuBar)
	{
	  menuBar = baseMenuBar;
	}

	public final void onAnimationEnd(Animation animation)
	{
		BaseMenuBar.setShown(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}

	public final void onAnimationRepeat(Animation animation)
	{
	}

	public final void onAnimationStart(Animation animation)
	{
		BaseMenuBar.setAnimating(menuBar, true);
	}
	
    private BaseMenuBar menuBar;
}
