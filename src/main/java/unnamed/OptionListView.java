/*
 * Inflates the shared option list layout, stores its ListView on the OptionListActivity with
 * one-pixel dividers, then asks the activity to load its options. The ListView is assigned before
 * loadOptions is called, so that code can reach it through activity.listView.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.OptionListActivity;
import cn.ralrotra.client795790.R;

public final class OptionListView extends RelativeLayout {
	public OptionListView(final OptionListActivity activity,
	    	Context context) {
        super(context);
        inflate(context, R.layout.option_list_view_layout, this);
        activity.listView = (ListView) findViewById(R.id.option_list);
        activity.listView.setDividerHeight(1);
		OptionListActivity.loadOptions(activity);
	}
}
