/*
 * Lists action entries as plain blue text rows, reusing a recycled view only when it is a
 * TextView.
 */
package unnamed;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client795790.R;

/**
 * Rows of an action list (ActionEntry): each shows its action's title and runs it when tapped.
 */
public final class ActionEntryAdapter extends BaseAdapter {

	Context context;

	private ArrayList entries;

	public ActionEntryAdapter(Context context, ArrayList entries) {
		this.context = context;
		this.entries = entries;
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every property is set again below, so a reused row keeps nothing from the entry it
		// showed before.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		ActionEntry entry = (ActionEntry) entries.get(position);
		row.setText(entry.action.title);
		row.setTextSize(18);
		row.setTextColor(context.getResources().getColor(R.color.blue));
		row.setPadding(20, 24, 20, 24);
		// A new listener on each bind ties the row to the entry now at this position.
		row.setOnClickListener(new ActionEntryClickListener(this, entry));
		return row;
	}
}
