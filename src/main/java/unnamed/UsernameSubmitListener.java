/*
 * Each click of the submit text starts a new background thread running UsernameSubmitTask, so the
 * network request stays off the UI thread. The listener holds the layout, the password field and
 * the new-name field.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client795790.ChangeUsernameActivity;

final class UsernameSubmitListener
    implements android.view.View.OnClickListener
{
    final ChangeUsernameLayout owner;
    final EditText oldPasswordField;
    final EditText newUsernameField;

    UsernameSubmitListener(ChangeUsernameLayout owner, ChangeUsernameActivity changeUsernameActivity, EditText textBox1, EditText textBox2)
    {
        this.owner = owner;
        oldPasswordField = textBox1;
        newUsernameField = textBox2;
    }

    @Override
    public final void onClick(View view)
    {
        (new Thread(new UsernameSubmitTask(this))).start();
    }
}
