/*
 * Inflates the search bar layout into this container and keeps its text input and search button in
 * public fields for callers to read and wire.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.component.ModulePageLayout;

public final class SearchBarLayout extends LinearLayout
{
    public EditText searchInput;

    public TextView searchButton;

    public SearchBarLayout(ModulePageLayout layout, Context context)
    {
        super(context);
        inflate(context, R.layout.module_search_bar, this);
        searchInput = (EditText)findViewById(R.id.module_search_input);
        searchButton = (TextView)findViewById(R.id.module_search_button);
    }
}
