/*
 * Counterpart of HideAnimationListener for the show animation: the menu bar is flagged as
 * animating when it starts, then marked shown and not animating when it ends.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client795790.view.BaseMenuBar;

public final class ShowAnimationListener
	implements android.view.animation.Animation.AnimationListener
{

	public ShowAnimationListener(BaseMenuBar baseMenuBar)
	{
		menuBar = baseMenuBar;
	}

	public final void onAnimationEnd(Animation animation)
	{
	  BaseMenuBar.setShown(menuBar, true);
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
