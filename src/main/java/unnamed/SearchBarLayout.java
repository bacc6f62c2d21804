package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.component.ModulePageLayout;

/**
 * Inflates the search bar and exposes its input and button. SearchClickListener reads the input's
 * text.
 */
public final class SearchBarLayout extends LinearLayout
{
    public EditText searchInput;

    public TextView searchButton;

    public SearchBarLayout(ModulePageLayout layout, Context context)
    {
        super(context);
        inflate(context, 2130903112, this);
        searchInput = (EditText)findViewById(2131296554);
        searchButton = (TextView)findViewById(2131296553);
    }
}
