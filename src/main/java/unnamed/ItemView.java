/*
 * Inflates the item view layout and exposes its panel and label as public fields for callers to
 * fill in.
 */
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
        inflate(context, R.layout.item_view, this);
        panel = findViewById(R.id.item_view_panel);
        label = (TextView)findViewById(R.id.item_view_label);
    }
}
