/*
 * Each click of the submit text starts a new background thread running PasswordSubmitTask, so the
 * network request stays off the UI thread. The listener holds the layout and the two password
 * fields that the task reads.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client795790.ChangePasswordActivity;

final class PasswordSubmitListener
    implements android.view.View.OnClickListener
{
    final ChangePasswordLayout owner;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    PasswordSubmitListener(ChangePasswordLayout owner, ChangePasswordActivity changePasswordActivity, EditText oldPasswordField, EditText newPasswordField)
    {
        this.owner = owner;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
    }

    @Override
    public final void onClick(View view)
    {
        (new Thread(new PasswordSubmitTask(this))).start();
    }
}
