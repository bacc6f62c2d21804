/*
 * Starts a ShareSendTask for the viewer's current source id when the share row in the control list
 * is tapped. The adapter supplies the activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.ImageViewerActivity;

/**
 * “分享”按钮点击响应
 *
 */
final class ExecuteIconClickListener implements View.OnClickListener {
	private ImageListAdapter adapter;

	/**
	 * 构造方法
	 * 
	 * @param adapter  外部类实例
	 */
	ExecuteIconClickListener(ImageListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * {@inheritDoc}
	 */
	public final void onClick(View v) {
		new ShareSendTask(
			this.adapter.activity,
			ImageViewerActivity.getSourceId(this.adapter.activity)
		).execute();
	}
}
