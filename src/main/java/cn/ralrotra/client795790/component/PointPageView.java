/*
 * Builds a row of round dots, one per page, and lights one of them by index. setPageCount makes
 * the dots, which setPageIndex needs before it has anything to update, and it ends by lighting the
 * first.
 */
package cn.ralrotra.client795790.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.DensityUtil;

/**
 * The dots under a gallery: one per picture, the shown picture's dot lit (and selected).
 */
public class PointPageView extends LinearLayout {

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
	}

	/** Shows this many dots, the first lit. */
	public void setPageCount(int count) {
		removeAllViews();
		// Dot size is 6 dp in pixels, and each dot gets half that as a margin on both sides, so
		// dot centres stand about 12 dp apart.
		int size = DensityUtil.dipToPx(getContext(), 6);
		for (int i = 0; i < count; i++) {
			View dot = new View(getContext());
			// Each dot gets its own drawable because setPageIndex recolours each one separately.
			GradientDrawable shape = new GradientDrawable();
			shape.setShape(GradientDrawable.OVAL);
			dot.setBackgroundDrawable(shape);
			LayoutParams params = new LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			addView(dot, params);
		}
		setPageIndex(0);
	}

	/**
	 * An index outside 0 to count - 1 leaves every dot unlit. The lit dot is opaque white and the
	 * others are half-transparent white.
	 */
	public void setPageIndex(int index) {
		for (int i = 0; i < getChildCount(); i++) {
			View dot = getChildAt(i);
			dot.setSelected(i == index);
			((GradientDrawable) dot.getBackground()).setColor(i == index ? 0xffffffff : 0x80ffffff);
		}
	}
}
