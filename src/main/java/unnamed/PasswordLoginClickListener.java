/*
 * Click handler for the login button that reads and trims the username and password fields and,
 * when both are non-empty, runs PasswordLoginTask on a new thread so the network request stays off
 * the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client795790.LoginActivity;

final class PasswordLoginClickListener implements View.OnClickListener {
	final LoginLayout owner;
	private EditText usernameField;
	private EditText passwordField;
	PasswordLoginClickListener(LoginLayout owner, LoginActivity activity,
    		EditText usernameField, EditText passwordField) {
		this.owner = owner;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}
	@Override
	public final void onClick( View v ) {
		String username = usernameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		// Trimming first means fields holding only spaces count as empty and start nothing.
		if (username!=null && password!=null && !username.equals("")
				&& !password.equals("")) {
			new Thread(new PasswordLoginTask(this, username, password)).start();
		}
	}
}
