/*
 * Shows each string of the item list as one line of a simple list row, and makes taps navigate. A
 * tap rebuilds the listing through the activity's showDirectory. Row 0 is read as the current
 * directory's path and steps up to its parent; any other row opens the directory it names.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client795790.FileListActivity;

/**
 * The rows of the file list: the directory's path, then its files. Tapping the path shows the
 * parent directory, tapping a directory shows that directory; a plain file does nothing.
 */
public final class FileListAdapter extends BaseAdapter {
	private FileListActivity activity;
	private ArrayList items;
	private LayoutInflater inflater;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// Recycled rows keep their inflated TextView; only the text and the click listener are
		// replaced.
		if (convertView == null)
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		((TextView) convertView).setText((String) items.get(position));
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The path comes from the activity's current items rather than this adapter's
				// list.
				File file = new File((String) FileListActivity.getItems(activity).get(position));
				// Row 0 steps up; for a root path getParentFile returns null, and the tap then
				// does nothing.
				if (position == 0)
					file = file.getParentFile();
				// Plain files and paths that do not exist are skipped; listFiles returns null for
				// a directory it cannot read.
				if (file != null && file.isDirectory())
					FileListActivity.showDirectory(activity, file.getPath(), file.listFiles());
			}
		});
		return convertView;
	}
}
