package cn.ralrotra.client795790;

import java.util.ArrayList;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;
import unnamed.UpdateClickListener;

/**
 * The options menu. With the extra HideAccount the account row is left out and the rows after it
 * keep their own icons; with CheckUpdate the update check starts at once.
 */
public class OptionListActivity extends BaseActivity {
	/** The menu's list, set by OptionListView. */
	public ListView listView;

	/** Set when the account row is left out, so the rows after it keep their icons. */
	public boolean alternateIcons;

	// 主线程消息处理
	public Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the extra, the account row is shown.
		alternateIcons = getIntent().getBooleanExtra("HideAccount", false);
		setHeaderTitle(getString(R.string.menu_keyword_option), null);
		mainLayout.removeAllViews();
		// OptionListView sets listView, and the update check below needs listView and its
		// OptionListAdapter, so the check must come after this line.
		mainLayout.addView(new OptionListView(this, this));
		if (getIntent().getBooleanExtra("CheckUpdate", false))
			new UpdateClickListener((OptionListAdapter) listView.getAdapter()).onClick(listView);
	}

	/**
	 * Static entry point, so other classes can fill the list.
	 */
	public static void loadOptions(OptionListActivity activity) {
		activity.loadOptions();
	}

	// The action ids pick each row's click action in OptionListAdapter.
	private void loadOptions() {
		// Rows appear in this order. Each action id stays with its row, so hiding the account row
		// (id 1) shifts no other id.
		ArrayList items = new ArrayList();
		items.add(new OptionItem(this, getString(R.string.option_local_settings), 2));
		if (!alternateIcons)
			items.add(new OptionItem(this, getString(R.string.manageaccount), 1));
		items.add(new OptionItem(this, getString(R.string.option_update), 3));
		items.add(new OptionItem(this, getString(R.string.RegTitle), 4));
		items.add(new OptionItem(this, getString(R.string.help), 5));
		items.add(new OptionItem(this, getString(R.string.home), 6));
		items.add(new OptionItem(this, getString(R.string.exit_title), 7));
		// Each call replaces the adapter with a fresh list of rows.
		listView.setAdapter(new OptionListAdapter(this, this, items));
	}
}
