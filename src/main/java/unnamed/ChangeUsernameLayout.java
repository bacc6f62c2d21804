/*
 * Builds the change-username screen from its layout resource. It wires the submit text to a
 * UsernameSubmitListener that holds the password and new-name fields, then sets the activity's
 * header title from a string resource.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout
{
    /**
     * Kept so the submit task can reach the activity's handler and preferences and finish it after
     * a successful change.
     */
    final ChangeUsernameActivity activity;

    public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.change_username_layout, this);
        EditText password = (EditText)findViewById(R.id.change_username_password);
        EditText newName = (EditText)findViewById(R.id.change_username_new_name);
        TextView linkView = (TextView)findViewById(R.id.change_username_submit);
        linkView.setOnClickListener(new UsernameSubmitListener(this, activity, password, newName));
        activity.setHeaderTitle(getResources().getString(R.string.change_username_title), null);
    }
}
