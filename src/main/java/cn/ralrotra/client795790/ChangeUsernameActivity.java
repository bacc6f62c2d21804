/*
 * Puts a ChangeUsernameLayout in mainLayout and lends it the page's Handler, which is bound to the
 * thread that builds the activity.
 */
package cn.ralrotra.client795790;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameLayout;

public class ChangeUsernameActivity  extends BaseActivity {
	// 主线程消息处理
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainLayout.removeAllViews();
		mainLayout.addView(new ChangeUsernameLayout(this,this));
	}

	/**
	 * Static accessor for that private handler.
	 */
	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}
}
