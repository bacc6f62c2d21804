package cn.ralrotra.client795790.component;

import android.widget.ScrollView;

import unnamed.ScrollHandler;

/**
 * Scrolls a ScrollView smoothly, one step every 5 ms.
 */
public class MyScrollViewTo {

	private ScrollView scrollView;

	private int offset;

	private int step;

	private boolean animating;

	/**
	 * The handler is given this object and reads and changes its state through the static
	 * accessors below.
	 */
	private ScrollHandler handler = new ScrollHandler(this);

	public MyScrollViewTo(ScrollView scrollView) {
		this.scrollView = scrollView;
	}

	/** Starts stepping the scroll position from the offset by the step until it reaches 0. */
	public void start(int offset, int step) {
		this.offset = offset;
		this.step = step;
		// Set before the first message is sent, so the handler finds the scroll running.
		animating = true;
		handler.sendEmptyMessage(0);
	}

	public static int getOffset(MyScrollViewTo scroller) {
		return scroller.offset;
	}

	public static void addOffset(MyScrollViewTo scroller, int delta) {
		// The delta may be negative; no bound is kept here.
		scroller.offset += delta;
	}

	public static int getStep(MyScrollViewTo scroller) {
		return scroller.step;
	}

	public static boolean isAnimating(MyScrollViewTo scroller) {
		return scroller.animating;
	}

	/** A velocity of 0 stops the scroll. */
	public static void setVelocity(MyScrollViewTo scroller, int velocity) {
		scroller.step = velocity;
		scroller.animating = velocity != 0;
	}

	public static ScrollView getScrollView(MyScrollViewTo scroller) {
		return scroller.scrollView;
	}
}
