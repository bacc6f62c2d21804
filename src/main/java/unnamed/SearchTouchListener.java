package unnamed;

import android.view.MotionEvent;

/**
 * Sees every touch that reaches a screen's main layout before its children do.
 */
public interface SearchTouchListener {
	/**
	 * Only observes: it returns nothing, so it cannot consume the event.
	 */
	void onTouch(MotionEvent event);
}
