/*
 * Builds the change-password screen from its layout resource. It wires the submit text to a
 * PasswordSubmitListener that holds the old and new password fields, then sets the activity's
 * header title from a string resource.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout
{
    /**
     * Kept so the submit task can reach the activity's handler and finish the activity after a
     * successful change.
     */
    final ChangePasswordActivity activity;

    public ChangePasswordLayout(ChangePasswordActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.change_password_layout, this);
        EditText oldPassword = (EditText)findViewById(R.id.change_password_old);
        EditText newPassword = (EditText)findViewById(R.id.change_password_new);
        TextView linkView = (TextView)findViewById(R.id.change_password_submit);
        linkView.setOnClickListener(new PasswordSubmitListener(this, activity, oldPassword, newPassword));
        activity.setHeaderTitle(getResources().getString(R.string.change_password_title), null);
    }
}
