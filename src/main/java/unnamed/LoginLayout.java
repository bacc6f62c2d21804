/*
 * Builds the login screen from its layout resource. It wires the submit text to a
 * PasswordLoginClickListener that holds the user name and password fields, then sets the
 * activity's header title from a string resource.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.LoginActivity;

public final class LoginLayout extends RelativeLayout
{
    final LoginActivity activity;

    public LoginLayout(LoginActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.login_layout, this);
        EditText usernameInput = (EditText)findViewById(R.id.login_username);
        EditText passwordInput = (EditText)findViewById(R.id.login_password);
        TextView linkView = (TextView)findViewById(R.id.login_submit);
        linkView.setOnClickListener(new PasswordLoginClickListener(this, activity, usernameInput, passwordInput));
        activity.setHeaderTitle(getResources().getString(R.string.login_title), null);
    }
}
