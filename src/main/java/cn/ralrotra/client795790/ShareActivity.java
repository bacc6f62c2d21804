/*
 * Lists the share targets from a string-array resource, one per row, and keeps a numbered
 * ShareEntry for each row. Row clicks go to ShareItemClickListener, which reaches this activity's
 * entries and loading dialog through the static accessors.
 */
package cn.ralrotra.client795790;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.ShareEntry;
import unnamed.ShareItemClickListener;

/**
 * 分享页面: the share targets, one row each; a row shares the item of the "SourceID" extra to it.
 */
public class ShareActivity extends Activity {

	/**
	 * Parallel to the target rows: the entry for row position i has number i + 1, so the third row
	 * (position 2) holds entry 3.
	 */
	private ArrayList<ShareEntry> entries = new ArrayList<ShareEntry>();
	/**
	 * Null until setDialog stores one.
	 */
	private LoadingDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity with the application's shared activity manager before any view
		// is set up.
		MyApplication.appManager.addActivity(this);
		setContentView(R.layout.application_share);

		String[] targets = getResources().getStringArray(R.array.share_targets);
		// Numbering starts at 1, not 0, so the entry numbers run 1 to targets.length.
		for (int i = 0; i < targets.length; i++)
			entries.add(new ShareEntry(i + 1));
		ListView list = (ListView) findViewById(R.id.share_list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, targets));
		list.setOnItemClickListener(new ShareItemClickListener(this));
	}

	/** Shows a message with an OK button. */
	public static void showAlert(ShareActivity activity, Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	public static ArrayList<ShareEntry> getEntries(ShareActivity activity) {
		return activity.entries;
	}

	public static LoadingDialog getDialog(ShareActivity activity) {
		return activity.dialog;
	}

	public static void setDialog(ShareActivity activity, LoadingDialog dialog) {
		activity.dialog = dialog;
	}
}
