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
        inflate(context, 2130903100, this);
        EditText editText1 = (EditText)findViewById(2131296393);
        EditText editText2 = (EditText)findViewById(2131296519);
        TextView linkView = (TextView)findViewById(2131296520);
        linkView.setOnClickListener(new LoginClickListener2(this, activity, editText1, editText2));
        activity.setHeaderTitle(getResources().getString(2131165353), null);
    }
}
