/*
 * A user's order list that pages on scroll. setup() builds the list with a progress-bar footer and
 * an ArrayAdapter backed by the orders list, then starts loadTask for page 1. loadTask fetches a
 * page on a worker thread and posts the result to the main thread, where it appends the orders and
 * hides the footer. OrderScrollLoadListener and OrderViewController work on this view through the
 * static accessors (page, pageCount, loading, lastLoadPosition, footer, load task); nextPage must
 * run before the task is restarted so that the task fetches the next page.
 */
package cn.ralrotra.client795790.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.AppUtil;
import unnamed.OrderData;
import unnamed.OrderListResult;
import unnamed.OrderScrollLoadListener;
import unnamed.OrderViewController;
import unnamed.ScrollListener;

/**
 * A user's orders ({@link ActionItem#userId}), 20 a page: the next page loads, with the footer
 * showing, when the last row comes into view; a tap on an order runs its action.
 */
public class WeShopMyOrderView extends RelativeLayout {

	private BaseActivity activity;

	private ActionItem item;

	/**
	 * Bound to the main looper, so posted results reach the UI thread whichever thread builds the
	 * view.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	private ListView listView;

	private View footerView;

	/**
	 * The adapter's backing list: pages are appended to this one instance, so it must never be
	 * replaced.
	 */
	private final ArrayList<OrderData> orders = new ArrayList<OrderData>();

	private ArrayAdapter<OrderData> adapter;

	private int page = 1;

	/**
	 * Taken from each successful result; the scroll listener can compare page with it.
	 */
	private int pageCount = 1;

	/**
	 * -1 means no scroll position has triggered a load yet; read and set by the scroll listener.
	 */
	private int lastLoadPosition = -1;

	private boolean loading;

	/** Loads page {@link #page} on a worker thread and shows it. */
	private final Runnable loadTask = new Runnable() {
		public void run() {
			loading = true;
			try {
				// Blocking call on the worker thread; page is read when the task runs, so nextPage
				// must come first.
				final OrderListResult result = AppUtil.fetchOrders(activity, item.userId, page, 20);
				handler.post(new Runnable() {
					public void run() {
						// Cleared on the UI thread only after the result is in hand, so no new
						// load can start between the fetch and its display.
						loading = false;
						footerView.setVisibility(View.GONE);
						if (!result.status.success) {
							ActionHandler.showMessage(activity, result.status.message, result.status);
							return;
						}
						pageCount = result.pageCount;
						orders.addAll(result.orders);
						adapter.notifyDataSetChanged();
					}
				});
			} catch (Exception e) {
				// Clears the flag so that a later scroll can try again.
				loading = false;
				AppUtil.log("WeShopMyOrderView", "orders not loaded: " + e);
			}
		}
	};

	public WeShopMyOrderView(Context context) {
		super(context);
	}

	/** Shows the first page of the user's orders. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		activity.setHeaderTitle(item.title, null);
		listView = new ListView(activity);
		footerView = new ProgressBar(activity);
		// The footer is not selectable, so tap positions only reach order rows.
		listView.addFooterView(footerView, null, false);
		adapter = new ArrayAdapter<OrderData>(activity, android.R.layout.simple_list_item_2,
				android.R.id.text1, orders) {
			// Both lines are filled from the order's title and info instead of the adapter's
			// default single text.
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).title);
				((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).info);
				return row;
			}
		};
		listView.setAdapter(adapter);
		listView.setOnScrollListener(ScrollListener.of(new OrderScrollLoadListener(this)));
		final OrderViewController controller = new OrderViewController(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				controller.showOrder(orders.get(position));
			}
		});
		addView(listView, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Loads page 1, as page starts at 1.
		new Thread(loadTask).start();
	}

	/** Opens the order: runs its action. */
	public void showOrder(OrderData order) {
		ActionHandler.performAction(activity, order.action, null);
	}

	public static int getLastLoadPosition(WeShopMyOrderView view) {
		return view.lastLoadPosition;
	}

	public static void setLastLoadPosition(WeShopMyOrderView view, int position) {
		view.lastLoadPosition = position;
	}

	public static int getPage(WeShopMyOrderView view) {
		return view.page;
	}

	public static int getPageCount(WeShopMyOrderView view) {
		return view.pageCount;
	}

	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	/** Moves on to the next page (loaded by the load task). */
	public static void nextPage(WeShopMyOrderView view) {
		view.page++;
	}

	public static View getFooterView(WeShopMyOrderView view) {
		return view.footerView;
	}

	public static Runnable getLoadTask(WeShopMyOrderView view) {
		return view.loadTask;
	}
}
