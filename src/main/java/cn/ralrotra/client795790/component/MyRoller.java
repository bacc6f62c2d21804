package cn.ralrotra.client795790.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The two pages of a page switching module, one over the other: the first holds the page going
 * away, the second, drawn over it, the page coming in. The switch animation moves both.
 */
public class MyRoller extends FrameLayout {

	public LinearLayout firstPage;

	public LinearLayout secondPage;

	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
		firstPage = new LinearLayout(context);
		firstPage.setOrientation(LinearLayout.VERTICAL);
		secondPage = new LinearLayout(context);
		secondPage.setOrientation(LinearLayout.VERTICAL);
		// Opaque white, so the page underneath does not show through the incoming page.
		secondPage.setBackgroundColor(0xffffffff);
		addView(firstPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Added last, so it is drawn over the first page.
		addView(secondPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** Runs the animation from its start each time it is set, not only the first time. */
	@Override
	public void setAnimation(Animation animation) {
		// A null animation clears the current one, so there is no start time to set.
		if (animation != null)
			animation.setStartTime(Animation.START_ON_FIRST_FRAME);
		super.setAnimation(animation);
	}
}
