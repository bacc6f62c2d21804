package cn.ralrotra.client795790;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * The account menu: change username, change password, switch account and user info.
 */
public class ManageAccountActivity extends BaseActivity {
	/** The menu's list, set by ManageAccountView. */
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Drops whatever BaseActivity.show added, leaving only the account menu.
		mainLayout.removeAllViews();
		mainLayout.addView(new ManageAccountView(this, this));
	}
}
