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
        inflate(context, 2130903057, this);
        EditText editText1 = (EditText)findViewById(2131296328);
        EditText editText2 = (EditText)findViewById(2131296329);
        TextView linkView = (TextView)findViewById(2131296331);
        linkView.setOnClickListener(new UsernameSubmitListener(this, activity, editText1, editText2));
        activity.setHeaderTitle(getResources().getString(2131165346), null);
    }
}
