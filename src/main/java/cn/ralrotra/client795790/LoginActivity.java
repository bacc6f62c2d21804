package cn.ralrotra.client795790;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

/**
 * Login with username and password; it closes with RESULT_OK once the server accepts them.
 */
public class LoginActivity extends BaseActivity {
	// 主线程消息处理
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Drops whatever BaseActivity.show added from the intent, so only the login layout shows.
		mainLayout.removeAllViews();
		mainLayout.addView(new LoginLayout(this, this));
	}

	/**
	 * Gives the login classes the handler created on the main thread.
	 */
	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
