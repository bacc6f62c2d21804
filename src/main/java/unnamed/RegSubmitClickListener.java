/*
 * Reads the registration fields on submit. When the username and password are both non-empty after
 * trimming, it passes them with the optional phone and email to RegRequestRunnable on a new
 * thread, which keeps the request off the main thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client795790.RegActivity;

final class RegSubmitClickListener implements View.OnClickListener {
	final RegFormView form;
	private EditText usernameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText emailField;
	
	RegSubmitClickListener(
		RegFormView form,
		RegActivity activity,
		EditText usernameField,
		EditText passwordField,
		EditText phoneField,
		EditText emailField
	) {
		this.form = form;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
		this.phoneField = phoneField;
		this.emailField = emailField;
	}

	/**
	 * {@inheritDoc}
	 */
	public final void onClick(View v) {
		// 输入字符串
		String username = this.usernameField.getText().toString().trim();
		String password = this.passwordField.getText().toString().trim();
		String phone = this.phoneField.getText().toString().trim();
		String email = this.emailField.getText().toString().trim();
		// 检查输入
		if (
				username == null ||
				password == null ||
				username.equals("") ||
				password.equals("")
		) {
			// A missing username or password ends the click silently, with no message shown to the
			// user.
			return;
		}

		// 启动请求
		Thread updateThread = new Thread(
			new RegRequestRunnable(
				this,
				username,
				password,
				phone,
				email
			)
		);
		updateThread.start();
	}
}
