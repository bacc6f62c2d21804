package cn.ralrotra.client795790.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.ActionAdapter;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.DialogDismissListener;
import unnamed.ListActivityResultListener;
import unnamed.ListContextCallback;
import unnamed.ListData;
import unnamed.ListHomeClickListener;
import unnamed.ListItemClickListener;
import unnamed.ListPageLoader;
import unnamed.ListResult;
import unnamed.ListScrollListener;
import unnamed.ListUpdateCallback;
import unnamed.ListUpdateTask;
import unnamed.ScrollListener;

/**
 * A server list of 50 rows a page: the choices of its header above the rows, and a loading
 * footer over their bottom that shows while the next page, asked for when the last row comes
 * into view, is loading. The title bar shows the list's title and a home button.
 */
public class CListView extends LinearLayout {

	private BaseActivity activity;

	private ActionItem actionItem;

	/** The page loaded last. */
	private ListResult listInfo;

	private AbsListView listView;

	private LinearLayout headerBar;

	private View footerView;

	private ActionAdapter actionAdapter;

	/** The rows of all pages loaded (ListEntry, GridItem). */
	private final ArrayList entries = new ArrayList();

	private final ArrayList gridItems = new ArrayList();

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final ListPageLoader pageLoader = new ListPageLoader(this);

	/**
	 * Page numbers start at 1. Volatile because the loader thread and the UI thread both read it.
	 */
	private volatile int pageIndex = 1;

	/**
	 * -1 means no scroll position has been recorded for the pages shown.
	 */
	private int lastFirstVisible = -1;

	/**
	 * Volatile: set around loads on the loader thread and read on the UI thread.
	 */
	private volatile boolean loading;

	/** Whether the next page shown replaces the rows instead of adding to them. */
	private boolean clearOnLoad = true;

	/** True until the list loads a page itself; the pages it loads are asked for fresh. */
	private volatile boolean firstLoad = true;

	public CListView(Context context) {
		// The plain list form; a subclass passes a grid through the other constructor.
		this(context, new ListView(context));
	}

	/** A list showing its rows in the given list or grid. */
	protected CListView(Context context, AbsListView rows) {
		super(context);
		setOrientation(VERTICAL);
		headerBar = new LinearLayout(context);
		headerBar.setVisibility(GONE);
		addView(headerBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		listView = rows;
		listView.setOnScrollListener(ScrollListener.of(new ListScrollListener(this)));
		FrameLayout body = new FrameLayout(context);
		body.addView(listView);
		// Height 0 with weight 1 gives the rows all the height the header leaves.
		addView(body, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout footer = new LinearLayout(context);
		// Alpha 0xf0 (240 of 255) keeps the rows behind the footer only faintly visible.
		footer.setBackgroundColor(0xf0ffffff);
		footer.setGravity(Gravity.CENTER);
		int pad = DensityUtil.dipToPx(context, 8);
		footer.setPadding(pad, pad, pad, pad);
		footer.addView(new ProgressBar(context), new LayoutParams(
				DensityUtil.dipToPx(context, 24), DensityUtil.dipToPx(context, 24)));
		TextView text = new TextView(context);
		text.setText(R.string.refreshing_hint);
		text.setPadding(pad, 0, 0, 0);
		footer.addView(text);
		footer.setVisibility(GONE);
		footerView = footer;
		// Over the list's bottom, so showing it does not move the rows.
		body.addView(footerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	/** Shows the list's first page in the activity and follows the activity's events. */
	public void setup(BaseActivity activity, ActionItem item, ListResult result) {
		this.activity = activity;
		actionItem = item;
		listInfo = result;
		activity.register(new ListActivityResultListener(this, item));
		activity.register(new ListContextCallback(this));
		activity.register(new ListUpdateCallback(this));
		ImageButton home = new ImageButton(activity);
		home.setImageResource(R.drawable.icon_home);
		home.setBackgroundColor(0);
		home.setOnClickListener(new ListHomeClickListener(this));
		activity.setHeaderTitle(item.title, home);
		// The first page comes with the call, so setup only posts it for display and starts no
		// load.
		postUpdate(this);
	}

	/** Shows the header's choices of a list shown afresh; none hide the header. */
	public void applyEmptyHeader(ArrayList header) {
		headerBar.removeAllViews();
		// Every header element must be an ActionItem; anything else throws ClassCastException
		// here.
		for (int i = 0; i < header.size(); i++) {
			final ActionItem choice = (ActionItem) header.get(i);
			TextView button = new TextView(activity);
			button.setText(choice.title);
			button.setGravity(Gravity.CENTER);
			int pad = DensityUtil.dipToPx(activity, 10);
			button.setPadding(pad, pad, pad, pad);
			button.setTextColor(getResources().getColor(R.color.label_blue));
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ActionHandler.performAction(activity, choice, null);
				}
			});
			// Weight 1 each, so the choices share the bar's width equally.
			headerBar.addView(button, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		headerBar.setVisibility(header.size() > 0 ? VISIBLE : GONE);
	}

	/** A later page's header: the shown choices stay unless the page brings its own. */
	public static void applyHeader(CListView view, ArrayList header) {
		// An empty header keeps whatever choices are shown, unlike applyEmptyHeader, which would
		// hide the bar.
		if (header.size() > 0)
			view.applyEmptyHeader(header);
	}

	/**
	 * Shows a failed status: its message with its actions and a reload (unless the status
	 * forbids a retry) to choose from.
	 */
	public void showMessageDialog(BaseActivity context, ListData data) {
		// No cancel item in the list, because the negative button already cancels.
		CharSequence[] choices = data.choiceTitles(context.getString(R.string.reload), null);
		new AlertDialog.Builder(context).setTitle(data.message)
				.setItems(choices, new ListItemClickListener(this, data, context, choices))
				.setNegativeButton(R.string.button_cancel, new DialogDismissListener(this)).show();
	}

	/** Shows the page loaded last, on the UI thread. */
	public static void postUpdate(CListView view) {
		// Posts to the main looper, so it may be called from the loader thread.
		view.handler.post(new ListUpdateTask(view));
	}

	/** Shows the list in the activity again, loaded afresh from its first page. */
	public static void bindActivity(CListView view, BaseActivity activity) {
		view.activity = activity;
		// These resets must come before the thread starts: Thread.start makes them visible to the
		// loader, including the non-volatile clearOnLoad and lastFirstVisible.
		view.pageIndex = 1;
		view.clearOnLoad = true;
		view.lastFirstVisible = -1;
		new Thread(view.pageLoader).start();
	}

	public static ListResult getListInfo(CListView view) {
		return view.listInfo;
	}

	public static void setListInfo(CListView view, ListResult result) {
		view.listInfo = result;
	}

	public static ActionItem getActionItem(CListView view) {
		return view.actionItem;
	}

	public static BaseActivity getHostActivity(CListView view) {
		return view.activity;
	}

	public static int getAdapterStyle(CListView view) {
		return view.actionItem.listStyle;
	}

	public static Handler getHandler(CListView view) {
		return view.handler;
	}

	public static ArrayList getEntries(CListView view) {
		return view.entries;
	}

	public static ArrayList getGridItems(CListView view) {
		return view.gridItems;
	}

	public static AbsListView getListView(CListView view) {
		return view.listView;
	}

	public static ActionAdapter getActionAdapter(CListView view) {
		return view.actionAdapter;
	}

	public static void setActionAdapter(CListView view, ActionAdapter adapter) {
		view.actionAdapter = adapter;
	}

	public static View getFooterView(CListView view) {
		return view.footerView;
	}

	public static int getPageIndex(CListView view) {
		return view.pageIndex;
	}

	public static int getPageCount(CListView view) {
		return view.listInfo.pageCount;
	}

	public static void nextPage(CListView view) {
		view.pageIndex++;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static void setLoading(CListView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isClearOnLoad(CListView view) {
		return view.clearOnLoad;
	}

	public static void setClearOnLoad(CListView view, boolean clear) {
		view.clearOnLoad = clear;
	}

	public static void setFirstLoad(CListView view, boolean first) {
		view.firstLoad = first;
	}

	/**
	 * Every load after the first one the list makes itself is asked for fresh.
	 */
	public static boolean isForceRefresh(CListView view) {
		return !view.firstLoad;
	}

	public static int getLastFirstVisible(CListView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListView view, int first) {
		view.lastFirstVisible = first;
	}

	public static Runnable getPageLoader(CListView view) {
		return view.pageLoader;
	}
}
