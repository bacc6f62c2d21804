/*
 * Opens the full image viewer for the same source id the dialog holds, passing it as the
 * "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.ImageViewDialogActivity;
import cn.ralrotra.client795790.ImageViewerActivity;

/**
 * “查看大图”按钮点击响应
 *
 */
public final class OpenImageClickListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;

	public OpenImageClickListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	/**
	 * {@inheritDoc}
	 */
	public final void onClick(View v) {
		// 打开图片查看器
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra(
				"SourceID",
				ImageViewDialogActivity.getSourceId(activity)
		);
		this.activity.startActivity(intent);
		// The dialog finishes right after starting the viewer, so pressing back from the viewer
		// does not return to it.
		this.activity.finish();
	}
}
