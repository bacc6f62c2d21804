package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout
{
    final ChangePasswordActivity activity;

    public ChangePasswordLayout(ChangePasswordActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, 2130903063, this);
        EditText editText1 = (EditText)findViewById(2131296344);
        EditText editText2 = (EditText)findViewById(2131296345);
        TextView linkView = (TextView)findViewById(2131296346);
        linkView.setOnClickListener(new PasswordSubmitListener(this, activity, editText1, editText2));
        activity.setHeaderTitle(getResources().getString(2131165347), null);
    }
}
