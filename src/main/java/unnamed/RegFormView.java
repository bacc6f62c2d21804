/*
 * Builds the registration form by inflating the login layout into this view. It wires the submit
 * button to a RegSubmitClickListener that holds the username, password, phone and email fields,
 * and it sets the activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.RegActivity;

public final class RegFormView extends RelativeLayout {
	final RegActivity activity;
	
	public RegFormView(RegActivity activity, Context context) {
		super(context);
		
		this.activity = activity;
		// The layout is inflated with this view as its parent, so the findViewById calls below
		// search its children.
		this.inflate(context, R.layout.login_view, this);

		// 用户名
		EditText usernameField = (EditText) this.findViewById(R.id.LoginField);
		// 密码
		EditText passwordField = (EditText) this.findViewById(R.id.PasswordField);
		// 手机号
		EditText phoneField = (EditText) this.findViewById(R.id.PhoneField);
		// 邮箱
		EditText emailField = (EditText) this.findViewById(R.id.EmailField);
		// 提交点击
		TextView submitButton = (TextView)this.findViewById(R.id.SubmitButton);
		submitButton.setOnClickListener(new RegSubmitClickListener(
			this,
			this.activity,
			usernameField,
			passwordField,
			phoneField,
			emailField
		));

		// 标题
		this.activity.setHeaderTitle(getResources().getString(R.string.RegTitle), null);
	}
}
