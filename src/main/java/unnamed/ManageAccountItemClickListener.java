/*
 * Item click handler for the account management list that maps the row position to an activity and
 * starts it with the boolean extra isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client795790.ChangePasswordActivity;
import cn.ralrotra.client795790.ChangeUsernameActivity;
import cn.ralrotra.client795790.LoginActivity;
import cn.ralrotra.client795790.ManageAccountActivity;
import cn.ralrotra.client795790.UserInfoActivity;

final class ManageAccountItemClickListener
		implements AdapterView.OnItemClickListener {
	private ManageAccountView view;

	/**
	 * The activity argument is not stored; the activity is reached through view.
	 */
	ManageAccountItemClickListener(ManageAccountView view,
			ManageAccountActivity activity) {
		this.view = view;
	}
	public final void onItemClick(AdapterView<?> adapterView, View v,
			int position, long id) {
		Intent intent = new Intent();
		// Positions follow the item order built in ManageAccountView: 0 change username, 1 change
		// password, 2 login to change account, 3 user info.
		switch (position) {
		case 0:
			intent.setClass(view.activity, ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(view.activity, ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(view.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(view.activity, UserInfoActivity.class);
			break;
		}
		intent.putExtra("isExtends", true);
		view.activity.startActivity(intent);
	}
}
