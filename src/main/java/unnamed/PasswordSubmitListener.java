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

    PasswordSubmitListener(ChangePasswordLayout owner, ChangePasswordActivity changePasswordActivity, EditText textBox1, EditText textBox2)
    {
        this.owner = owner;
        oldPasswordField = textBox1;
        newPasswordField = textBox2;
    }

    @Override
    public final void onClick(View view)
    {
        (new Thread(new PasswordSubmitTask(this))).start();
    }
}
