/*
 * Returns to the main activity from the control list. CLEAR_TOP together with SINGLE_TOP finishes
 * the activities above an existing main instance and hands that instance the intent, instead of
 * creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.main;

/**
 * “主页”按钮点击响应
 *
 */
final class MainIntentClickListener implements View.OnClickListener {
	private ImageListAdapter adapter;

	/**
	 * 构造方法
	 * 
	 * @param adapter  外部类实例
	 */
	MainIntentClickListener(ImageListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * {@inheritDoc}
	 */
	public final void onClick(View v) {
		// 跳转
		Intent intent = new Intent(this.adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.context.startActivity(intent);
	}
}
