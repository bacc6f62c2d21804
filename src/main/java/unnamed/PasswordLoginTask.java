/*
 * Background login step: builds the login request from the trimmed credentials, sends it through
 * HttpRequester and parses the reply into a LoginResult. On success it stores the returned login
 * string in AppConfig and in the login preferences with the username, then finishes the login
 * activity with RESULT_OK. A failed status or any exception is posted to the activity's handler as
 * LoginResultRunnable or LoginErrorRunnable, so the reaction to the failure runs on the handler's
 * thread.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.ralrotra.client795790.LoginActivity;

import java.net.URLEncoder;

final class PasswordLoginTask implements Runnable {
	final PasswordLoginClickListener owner;
	private String username;
	private String password;
	PasswordLoginTask(PasswordLoginClickListener owner, String username,
    		String password) {
		this.owner = owner;
		this.username = username;
		this.password = password;
	}
	public final void run() {
		try {
			LoginActivity activity = this.owner.owner.activity;
			// Both credentials are URL-encoded so characters such as & or = cannot split the query,
			// which mode 1 posts as a form so that the password stays out of the URL.
			String url = AppConfig.getBaseUrl(activity, "") + "/passport/"
					+ "UserLogin." + AppConfig.pageExtension
					+ "?u=" + URLEncoder.encode(this.username) + "&p="
					+ URLEncoder.encode(this.password)
					+ AppConfig.getCommonParams(activity);
			LoginResult result = new LoginResult(HttpRequester.request(
					activity, url, 1, false, true));
			if (result.status.success) {
				AppConfig.loginString = result.loginString;
				SharedPreferences.Editor editor = this.owner.owner.activity
						.getSharedPreferences("login", 0).edit();
				editor.putString("loginstr", result.loginString);
				editor.putString("username", this.username);
				// The password is written as an empty string, so only the login string and
				// username persist.
				editor.putString("password", "");
				// commit writes synchronously; this code already runs off the UI thread.
				editor.commit();
				// The result is set before finish so the calling activity receives RESULT_OK.
				this.owner.owner.activity.setResult(Activity.RESULT_OK);
				this.owner.owner.activity.finish();
			} else {
				LoginActivity.getHandler(this.owner.owner.activity).post(
						new LoginResultRunnable(this, result));
			}
		} catch (Exception e) {
			LoginActivity.getHandler(this.owner.owner.activity).post(
					new LoginErrorRunnable(this, e));
		}
	}
}
