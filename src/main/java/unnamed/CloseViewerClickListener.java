/*
 * Closes the image viewer when the close button is clicked by finishing its activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.ImageViewerActivity;

/**
 * “关闭”按钮点击响应
 *
 */
public final class CloseViewerClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public CloseViewerClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	/**
	 * {@inheritDoc}
	 */
	public final void onClick(View v) {
		activity.finish();
	}
}
