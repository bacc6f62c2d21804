/*
 * A full-size list that registers itself as the activity's listView, then asks the activity to
 * show the external storage directory and its files.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;

import cn.ralrotra.client795790.FileListActivity;

/**
 * The file list: the activity's list, first showing the device's storage directory.
 */
public final class FileListView extends ListView {

	public FileListView(FileListActivity activity, Context context) {
		super(context);
		// Assigned first, so the activity already refers to this list when showDirectory runs
		// below.
		activity.listView = this;
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		File directory = Environment.getExternalStorageDirectory();
		FileListActivity.showDirectory(activity, directory.getPath(), directory.listFiles());
	}
}
