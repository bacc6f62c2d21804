package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;

public final class ItemView extends LinearLayout
{
    public View panel;
    public TextView label;

    public ItemView(BaseActivity activity, Context context)
    {
        super(context);
        inflate(context, 2130903201, this);
        panel = findViewById(2131296944);
        label = (TextView)findViewById(2131296943);
    }
}
