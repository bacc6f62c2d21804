package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.ralrotra.client795790.RegActivity;

import java.net.URLEncoder;

final class RegRequestRunnable implements Runnable {
	private RegSubmitClickListener listener;
	private String username;
	private String password;
	private String phone;
	private String email;

	/**
	 * @param listener  外部类实例
	 * @param username  输入用户名
	 * @param password  输入密码
	 * @param phone  输入手机号
	 * @param email  输入邮箱
	 */
	RegRequestRunnable(
		RegSubmitClickListener listener,
		String username,
		String password,
		String phone,
		String email
	) {
		this.listener = listener;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final void run() {
		// Runs on a background thread and calls setResult and finish on the activity from here.
		try {
			RegActivity activity = this.listener.form.activity;

			// 生成URL
			String url =
					AppConfig.getBaseUrl(activity, "") +
							"/passport/UserReg." + AppConfig.pageExtension +
							"?UserName=" +
							URLEncoder.encode(username) +
							"&PassWord=" +
							URLEncoder.encode(password) +
							AppConfig.getCommonParams(activity);
			// 附加手机号码
			if (phone != null && !phone.equals("")) {
				url =
						url +
								"&UserPhone=" +
								URLEncoder.encode(phone);
			}
			// 附加邮箱
			if (email != null && !email.equals("")) {
				url =
						url +
								"&UserEmail=" +
								URLEncoder.encode(email);
			}
			// 发送请求
			// Mode 1 posts the query as a form, so the password stays out of the URL.
			LoginResult loginResult = new LoginResult(
					HttpRequester.request(
							activity,
							url,
							1,
							false,
							true
					)
			);
			// On failure nothing is saved, the server's message is shown and the form stays open.
			if (loginResult.response.success) {
				// 更新登录字符串
				AppConfig.loginString = loginResult.loginString;

				// 保存登录信息
				SharedPreferences prefs = this.listener.form.activity.getSharedPreferences(
						"login",
						Context.MODE_PRIVATE
				);
				SharedPreferences.Editor editor = prefs.edit();
				// Saved in the "login" file, the same one the startup code reads LastAdvPopupDate
				// from.
				editor.putString("loginstr", loginResult.loginString);
				editor.putString("username", this.username);
				editor.putString("password", ""); // 不存储密码
				editor.commit();
				// 返回
				this.listener.form.activity.setResult(Activity.RESULT_OK);
				this.listener.form.activity.finish();
			} else {
				activity.runOnUiThread(() -> Toast.makeText(activity, loginResult.response.message, Toast.LENGTH_SHORT).show());
			}
		} catch (Exception e) {
			// Network and parsing errors are logged and told; the form stays open.
			e.printStackTrace();
			final RegActivity activity = this.listener.form.activity;
			activity.runOnUiThread(() -> Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show());
		}
	}
}
