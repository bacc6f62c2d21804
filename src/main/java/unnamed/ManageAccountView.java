/*
 * Builds the account management screen: inflates the shared option list layout, stores its
 * ListView on the ManageAccountActivity, fills it with four fixed text rows and sets the header
 * title. The row order here must match the position switch in ManageAccountItemClickListener,
 * which decides what each row opens.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.ManageAccountActivity;
import cn.ralrotra.client795790.R;

public final class ManageAccountView extends RelativeLayout {
	final ManageAccountActivity activity;

	public ManageAccountView(ManageAccountActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.option_list_view_layout, this);
		// Must follow inflate, since the list only exists once the layout has been added to this
		// view.
		activity.listView = (ListView) findViewById(R.id.option_list);
		activity.listView.setDividerHeight(1);
		String[] items = new String[]{
			activity.getString(R.string.changeusername_button),
			activity.getString(R.string.changepassword_button),
			activity.getString(R.string.changeaccount_button),
			activity.getString(R.string.userinfo_button)};
		ArrayAdapter adapter = new ArrayAdapter(activity,
				android.R.layout.simple_list_item_1, items);
		activity.listView.setAdapter(adapter);
		
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		activity.setHeaderTitle(getResources().getString(R.string.manageaccount), null);
	}
}
