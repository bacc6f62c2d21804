package cn.ralrotra.client795790.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Gallery;

/**
 * The pictures of a gallery module. showNext and showPrevious scroll it by one picture and may be
 * called from any thread (the gallery's auto scroller calls them from its own).
 */
public class MyGallery extends Gallery {

	/**
	 * Bound to the main looper, so posts run on the UI thread whichever thread calls.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showNext() {
		step(KeyEvent.KEYCODE_DPAD_RIGHT);
	}

	public void showPrevious() {
		step(KeyEvent.KEYCODE_DPAD_LEFT);
	}

	/** Scrolls as the arrow key does, on the UI thread; at either end nothing moves. */
	private void step(final int keyCode) {
		handler.post(new Runnable() {
			public void run() {
				// The arrow key scrolls by one picture, as a real key press would.
				onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
			}
		});
	}
}
