package cn.ralrotra.client795790.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.RelativeGestureListener;
import unnamed.SearchTouchListener;

/**
 * A layout that shows a screen's content: it hands every touch to its touch hook first, and,
 * while enabled and ready, takes a nearly horizontal swipe to the right from its children and
 * reports it as a click (the screen opens its menu on it).
 */
public class LayoutRelative extends RelativeLayout {

	public boolean enabled = true;

	public boolean ready = true;

	private boolean intercepting;

	private SearchTouchListener listener;

	private GestureDetector detector;

	private boolean swiped;

	public LayoutRelative(Context context) {
		this(context, null);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new RelativeGestureListener(this));
	}

	public void setOndispatchTouchEvent(SearchTouchListener listener) {
		this.listener = listener;
	}

	public void setTouchable(boolean touchable) {
		enabled = touchable;
	}

	public static void setIntercepting(LayoutRelative layout, boolean intercepting) {
		layout.intercepting = intercepting;
	}

	public static boolean isIntercepting(LayoutRelative layout) {
		return layout.intercepting;
	}

	public static SearchTouchListener getListener(LayoutRelative layout) {
		return layout.listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The hook sees every event first, even ones a child consumes.
		if (listener != null)
			listener.onTouch(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Once the detector reports the swipe, the rest of the gesture comes to onTouchEvent
		// instead of the children.
		swiped = detector.onTouchEvent(event);
		return swiped;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector keeps following the gesture after the take-over.
		if (detector.onTouchEvent(event))
			swiped = true;
		// Outside setIntercepting(true), touches are handled normally.
		if (!intercepting)
			return super.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_UP
				|| event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			intercepting = false;
			// Only a finished swipe clicks; a cancelled gesture drops it.
			if (swiped && event.getActionMasked() == MotionEvent.ACTION_UP)
				performClick();
			// Cleared so the next gesture starts fresh.
			swiped = false;
		}
		return true;
	}
}
