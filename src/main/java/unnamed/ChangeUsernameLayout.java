package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout
{
    final ChangeUsernameActivity activity;

    public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.change_username_layout, this);
        EditText editText1 = (EditText)findViewById(R.id.change_username_password);
        EditText editText2 = (EditText)findViewById(R.id.change_username_new_name);
        TextView linkView = (TextView)findViewById(R.id.change_username_submit);
        linkView.setOnClickListener(new UsernameSubmitListener(this, activity, editText1, editText2));
        activity.setHeaderTitle(getResources().getString(R.string.change_username_title), null);
    }
}
