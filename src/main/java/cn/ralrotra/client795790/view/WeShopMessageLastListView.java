/*
 * A list of messages with a centred progress bar over it. show() builds both views, registers a
 * result listener with the activity and starts a worker thread running loadTask. Helper classes in
 * the package (the load task, the list updater, the scroll and dialog listeners) read and change
 * this view's page, result, loading flag, item list, adapter and date formats only through the
 * static accessors below. When a page arrives, onLoaded hands the list update to the UI thread.
 * The scroll listener asks for another page only while the last result came back full.
 */
package cn.ralrotra.client795790.view;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.MessageDialogDismissListener;
import unnamed.MessageItem;
import unnamed.MessageListAdapter;
import unnamed.MessageListResult;
import unnamed.MessageListUpdater;
import unnamed.MessageLoadTask;
import unnamed.MessageResultListener;
import unnamed.ScrollListener;

/**
 * The latest message of each contact, 20 to a page, with the count of unread ones; a row opens
 * the conversation, and the list loads again when a child screen reports 60235.
 */
public class WeShopMessageLastListView extends FrameLayout {

	private BaseActivity activity;

	/**
	 * Created without a Looper argument, so its posts run on the looper of the thread that builds
	 * this view.
	 */
	private Handler uiHandler = new Handler();

	/**
	 * Null until the first page arrives; the scroll check reads its item count to tell whether
	 * more pages may follow.
	 */
	private MessageListResult result;

	/**
	 * The 1-based page that the load task requests; the scroll listener increments it before
	 * starting the thread, so the task always reads the page it should fetch.
	 */
	private int page = 1;

	/**
	 * Stops the scroll listener from starting a second load while one is running; set through
	 * setLoading and cleared by onLoaded.
	 */
	private boolean loading;

	/**
	 * The same Runnable is reused for every page, each time wrapped in a new Thread.
	 */
	private Runnable loadTask = new MessageLoadTask(this);

	private List<MessageItem> items = new ArrayList<MessageItem>();

	private MessageListAdapter messageAdapter;

	private AdapterConfig listConfig = new AdapterConfig();

	private ListView listView;

	private View loadingView;

	/**
	 * Server times are parsed with this pattern and shown with displayFormat. SimpleDateFormat
	 * keeps state while it works, so neither instance should be used on two threads at once.
	 */
	private DateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private DateFormat displayFormat = new SimpleDateFormat("MM-dd HH:mm");

	public WeShopMessageLastListView(Context context) {
		super(context);
	}

	/** Shows the first page and loads the next one when the list is scrolled to its end. */
	public void show(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		activity.setHeaderTitle(item.title, null);
		listView = new ListView(activity);
		addView(listView);
		loadingView = new ProgressBar(activity);
		// Added after the list, so the FrameLayout draws it on top, centred.
		addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
		listView.setOnScrollListener(ScrollListener.of((first, visible, total) -> {
			// A full last page means there may be more.
			if (!loading && total > 0 && first + visible >= total && result != null
					&& result.items.size() == 20) {
				page++;
				new Thread(loadTask).start();
			}
		}));
		// Registered before the first load starts, so a result reported by a child screen is
		// handled even while that load is still running.
		activity.register(new MessageResultListener(this));
		new Thread(loadTask).start();
	}

	public static BaseActivity getActivity(WeShopMessageLastListView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopMessageLastListView view) {
		return view.uiHandler;
	}

	public static void showError(WeShopMessageLastListView view, BaseActivity activity, String message) {
		// The progress bar is hidden before the dialog so it does not keep spinning behind the
		// error.
		view.loadingView.setVisibility(View.GONE);
		new AlertDialog.Builder(activity).setTitle(R.string.notice).setMessage(message)
				.setPositiveButton(R.string.submit, new MessageDialogDismissListener(view)).show();
	}

	public static MessageListResult getResult(WeShopMessageLastListView view) {
		return view.result;
	}

	public static void setResult(WeShopMessageLastListView view, MessageListResult result) {
		view.result = result;
	}

	public static int getPage(WeShopMessageLastListView view) {
		return view.page;
	}

	public static void setPage(WeShopMessageLastListView view, int page) {
		view.page = page;
	}

	public static void setLoading(WeShopMessageLastListView view, boolean loading) {
		view.loading = loading;
	}

	public static Runnable getLoadTask(WeShopMessageLastListView view) {
		return view.loadTask;
	}

	/**
	 * Called on the worker thread once a page has come: the list may load the next page as soon as it
	 * shows this one on the UI thread.
	 */
	public static void onLoaded(WeShopMessageLastListView view) {
		view.loading = false;
		// Posted so that adapter and list changes happen on the UI thread, as Android views
		// require.
		view.uiHandler.post(new MessageListUpdater(view));
	}

	public static List<MessageItem> getItems(WeShopMessageLastListView view) {
		return view.items;
	}

	public static MessageListAdapter getMessageAdapter(WeShopMessageLastListView view) {
		return view.messageAdapter;
	}

	public static void setMessageAdapter(WeShopMessageLastListView view, MessageListAdapter adapter) {
		view.messageAdapter = adapter;
	}

	public static AdapterConfig getListConfig(WeShopMessageLastListView view) {
		return view.listConfig;
	}

	public static ListView getListView(WeShopMessageLastListView view) {
		return view.listView;
	}

	public static View getLoadingView(WeShopMessageLastListView view) {
		return view.loadingView;
	}

	public static DateFormat getDisplayFormat(WeShopMessageLastListView view) {
		return view.displayFormat;
	}

	public static DateFormat getParseFormat(WeShopMessageLastListView view) {
		return view.parseFormat;
	}
}
