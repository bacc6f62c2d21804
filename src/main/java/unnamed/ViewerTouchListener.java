/*
 * Hides the viewer's controls on any touch in the image area. It returns false so the view still
 * handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client795790.ImageViewerActivity;

/**
 * 图片浏览区域触控事件处理
 *
 */
public final class ViewerTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ViewerTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	/**
	 * {@inheritDoc}
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		// 触摸时隐藏控制项
		activity.controls.hide();
		return false;
	}
}
