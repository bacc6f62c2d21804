/*
 * Shows the username from the "login" preferences in a padded text view under the options header.
 */
package cn.ralrotra.client795790;

import android.os.Bundle;
import android.widget.TextView;

/**
 * The signed-in user's info: the username stored at login.
 */
public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle(getString(R.string.userinfo_button), null);
		TextView nameText = new TextView(this);
		nameText.setPadding(20, 20, 20, 20);
		// Shows an empty line when no username has been stored.
		nameText.setText(getSharedPreferences("login", 0).getString("username", ""));
		mainLayout.removeAllViews();
		mainLayout.addView(nameText);
	}
}
