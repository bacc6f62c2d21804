package cn.ralrotra.client795790.view;

import java.util.ArrayList;
import java.util.HashMap;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.ActionItem;
import unnamed.AppUtil;
import unnamed.MessageItem;
import unnamed.MessageListResult;
import unnamed.WeShopListRefresher;

/**
 * The conversation with one contact (action 240, "&ToUID=..&ItemId=.."), oldest message first; the
 * refresh button in the title bar loads it again. Once shown, its messages are read, so the
 * screen reports 60235 for the message list to load again.
 */
public class WeShopMessageHistroyListView extends ListView {

	private BaseActivity activity;

	private ActionItem item;

	private Handler handler = new Handler();

	public WeShopMessageHistroyListView(Context context) {
		super(context);
	}

	public void show(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		// The same refresher serves the title-bar button and this first load.
		final WeShopListRefresher refresher = new WeShopListRefresher(this);
		Button refresh = new Button(activity);
		refresh.setText(R.string.message_refresh);
		refresh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				refresher.refresh();
			}
		});
		activity.setHeaderTitle(item.title, refresh);
		refresher.refresh();
	}

	/** Loads the conversation (on a worker thread) and shows it on the UI thread. */
	public static void load(final WeShopMessageHistroyListView view) {
		// A fetch that throws leaves the result null, which the UI step shows as the load_failed
		// toast.
		MessageListResult result;
		try {
			result = AppUtil.fetchMessageHistory(view.activity, view.item.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		// The Runnable below can only capture a final local, so the result is copied here.
		final MessageListResult shown = result;
		// The handler was made on the thread that built the view, and the list is only touched
		// from there.
		view.handler.post(new Runnable() {
			public void run() {
				if (shown == null || !shown.status.success) {
					Toast.makeText(view.activity, shown == null ? view.activity.getString(R.string.load_failed)
							: shown.status.message, Toast.LENGTH_SHORT).show();
					return;
				}
				ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
				for (MessageItem message : shown.items) {
					HashMap<String, String> row = new HashMap<String, String>();
					row.put("text", message.title + ": " + message.content);
					row.put("time", message.time);
					rows.add(row);
				}
				// Each load sets a new adapter, so a refresh replaces the rows instead of adding
				// to them.
				view.setAdapter(new SimpleAdapter(view.activity, rows,
						android.R.layout.simple_list_item_2, new String[] { "text", "time" },
						new int[] { android.R.id.text1, android.R.id.text2 }));
				// Reported only after a successful load.
				view.activity.setResult(60235);
			}
		});
	}
}
