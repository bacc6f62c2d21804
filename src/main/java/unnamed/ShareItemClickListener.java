/*
 * Handles a tap on a share entry. For entries of type 1 or 2, an alert is shown when wxApi exists
 * but reports its app as not installed. Otherwise a loading dialog is stored on the activity and
 * shown, and ShareRunnable handles that position on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client795790.MyApplication;
import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.ShareActivity;

/**
 * 点击不同分享项时的响应
 *
 */
public final class ShareItemClickListener implements
	AdapterView.OnItemClickListener {
	final ShareActivity activity;

	public ShareItemClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("rawtypes")
	public final void onItemClick(
			AdapterView parent,
			View view,
			int position,
			long rowId
	) {
		// 检测是否安装了微信客户端
		if (
				(
						((ShareEntry) ShareActivity.getEntries(this.activity)
								.get(position)).type
								== 1
								||
								((ShareEntry) ShareActivity.getEntries(this.activity)
										.get(position)).type
										== 2
				)
						&&
						MyApplication.wxApi != null
						&&
						!MyApplication.wxApi.isWXAppInstalled()
		) {
			ShareActivity.showAlert(
				this.activity,
				this.activity,
				this.activity.getString(R.string.WxNotInstalled)
			);
		} else {
			// 显示等待框
			ShareActivity.setDialog(
				this.activity,
				LoadingDialog.create(this.activity)
			);
			ShareActivity.getDialog(this.activity).show();
			// 另起线程执行
			Thread thread = new Thread(new ShareRunnable(
				this,
				position
			));
			thread.start();
		}
	}
}
