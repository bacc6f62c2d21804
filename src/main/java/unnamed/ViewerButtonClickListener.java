/*
 * Shows the image viewer's control panel when its button is clicked. The viewer's touch listeners
 * hide the panel again.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.ImageViewerActivity;

/**
 * 点击时显示控制项
 *
 */
public final class ViewerButtonClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public ViewerButtonClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	/**
	 * {@inheritDoc}
	 */
	public final void onClick(View v) {
		activity.controls.show();
	}
}
