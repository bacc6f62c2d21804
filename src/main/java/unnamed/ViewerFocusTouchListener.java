/*
 * Hides the viewer's controls on any touch, and on press or release gives the touched view focus
 * if it does not already have it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client795790.ImageViewerActivity;

/**
 * 触控时隐藏控制项并获取焦点
 *
 */
public final class ViewerFocusTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ViewerFocusTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	/**
	 * {@inheritDoc}
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		// 触摸时隐藏控制项
		this.activity.controls.hide();
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;

		default:
			break;
		}
		// Returning false leaves the event to the view's own handling, such as scrolling.
		return false;
	}
}
