package cn.ralrotra.client795790.view;

import java.util.ArrayList;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.component.PageListView;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ImageItem;
import unnamed.LoadFirstPageTask;
import unnamed.LoadSecondPageTask;
import unnamed.LoadThirdPageTask;
import unnamed.LoadingDialog;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterCounter;
import unnamed.PersonalCenterRefreshTask;
import unnamed.ProductAdapter;
import unnamed.ProductPair;
import unnamed.ScrollListener;
import unnamed.ShopListResult;

/**
 * A user's shop page: the follow button with its counter, and three lists from the server (the
 * action's query with kid=4, kid=3, and kid=2 as products two to a row), each a page of 20 at a
 * time, shown one at a time by its tab; an empty list shows the empty view. After an entry has
 * been opened, the shown list reloads on return.
 */
public class WeShopPersonalCenterView extends LinearLayout {

	private BaseActivity activity;

	private ActionItem requestParams;

	private Handler handler = new Handler(Looper.getMainLooper());

	private Dialog loadingDialog;

	private View loadingView;

	private View emptyView;

	private PageListView listView;

	/** The list shown: 0 (kid=4), 1 (kid=3) or 2 (kid=2). */
	private int tab;

	/** Whether the shown list reloads in place; cleared once the reload is shown. */
	private boolean reusable;

	/** Whether the shown list reloads when the screen comes back. */
	private boolean refreshOnReturn;

	/**
	 * Each list keeps its own current and last page, so switching tabs keeps the other lists'
	 * places.
	 */
	private int currentPage = 1, lastPage, secondCurrentPage = 1, secondLastPage,
			thirdCurrentPage = 1, thirdLastPage;

	private ShopListResult pageResult, secondPageResult, thirdPageResult;

	/**
	 * Raw lists: the first two hold the page items, while thirdItemList holds the products one
	 * after another.
	 */
	private ArrayList items = new ArrayList(), secondItems = new ArrayList();

	private final ArrayList thirdItemList = new ArrayList();

	/**
	 * The third adapter keeps this very list, so its contents are replaced and the reference never
	 * is.
	 */
	private ArrayList<ProductPair> thirdSource = new ArrayList<ProductPair>();

	private PersonalCenterAdapter adapter, secondAdapter;

	private ProductAdapter thirdAdapter;

	private final CounterState counterState = new CounterState();

	private TextView counterLabel;

	private TextView hintLabel;

	/** The follow counter: whether this screen followed, the count shown and the server's data. */
	public static final class CounterState {
		public boolean updated;
		public int count;
		public String data;
	}

	public WeShopPersonalCenterView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the follow button, the tabs and the first list. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		requestParams = item;
		activity.setHeaderTitle(item.title, null);
		loadingDialog = LoadingDialog.create(activity);
		LinearLayout counter = new LinearLayout(activity);
		counterLabel = new TextView(activity);
		// Padding is in raw pixels, not dp.
		counterLabel.setPadding(16, 16, 16, 16);
		counterLabel.setText(activity.getString(R.string.followers_label) + " " + counterState.count);
		counterLabel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Once this screen has updated the counter, further taps do nothing.
				if (!counterState.updated)
					new Thread(new PersonalCenterCounter(WeShopPersonalCenterView.this)).start();
			}
		});
		counter.addView(counterLabel);
		hintLabel = new TextView(activity);
		hintLabel.setPadding(16, 16, 16, 16);
		counter.addView(hintLabel);
		addView(counter);
		LinearLayout tabs = new LinearLayout(activity);
		int[] titles = { R.string.weshop_center_posts, R.string.weshop_center_likes,
				R.string.weshop_center_products };
		// Three tabs of equal width. The final copy of the index is what the listener captures.
		for (int i = 0; i < 3; i++) {
			TextView title = new TextView(activity);
			title.setText(titles[i]);
			title.setGravity(Gravity.CENTER);
			title.setPadding(0, 16, 0, 16);
			final int index = i;
			title.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					tab = index;
					// Not reusable, so the third list starts again from no products.
					reusable = false;
					load(1);
				}
			});
			tabs.addView(title, new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		addView(tabs);
		TextView loading = new TextView(activity);
		loading.setText(R.string.weshop_center_loading);
		loading.setVisibility(GONE);
		loadingView = loading;
		TextView empty = new TextView(activity);
		empty.setText(R.string.weshop_center_empty);
		empty.setGravity(Gravity.CENTER);
		empty.setVisibility(GONE);
		emptyView = empty;
		// The empty view and the list each take weight 1 with height 0. When one is gone, the
		// other fills the space.
		addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		listView = new PageListView(activity);
		listView.setOnScrollListener(ScrollListener.of((first, visible, total) -> {
			// The last row in view loads the next page of the shown list.
			if (total > 0 && first + visible == total && !listView.lastPage
					&& !loadingDialog.isShowing())
				load((tab == 0 ? currentPage : tab == 1 ? secondCurrentPage : thirdCurrentPage) + 1);
		}));
		addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		// The loading text sits below the list.
		addView(loadingView);
		activity.register(new ActionCallback() {
			public void onAction() {
				if (refreshOnReturn) {
					// Cleared before posting, so a second callback before the reload does not
					// reload again.
					refreshOnReturn = false;
					handler.post(new PersonalCenterRefreshTask(WeShopPersonalCenterView.this));
				}
			}
		});
		load(1);
	}

	/** Loads the page of the shown list on a worker thread. */
	private void load(int page) {
		loadingDialog.show();
		if (tab == 0) {
			// The page is stored before the thread starts because the task reads it from the view.
			currentPage = page;
			new Thread(new LoadFirstPageTask(this)).start();
		} else if (tab == 1) {
			secondCurrentPage = page;
			new Thread(new LoadSecondPageTask(this)).start();
		} else {
			// Page 1 of a list shown anew starts from no products (the result task appends).
			if (page == 1 && !reusable)
				thirdItemList.clear();
			thirdCurrentPage = page;
			new Thread(new LoadThirdPageTask(this)).start();
		}
	}

	/** Loads the shown list's first page again in place. */
	public static void refreshData(WeShopPersonalCenterView view) {
		// Set before the load so page 1 of the third list keeps its products.
		view.reusable = true;
		view.load(1);
	}

	public static BaseActivity getContext(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static Dialog getLoadingDialog(WeShopPersonalCenterView view) {
		return view.loadingDialog;
	}

	public static View getLoadingView(WeShopPersonalCenterView view) {
		return view.loadingView;
	}

	public static View getEmptyView(WeShopPersonalCenterView view) {
		return view.emptyView;
	}

	public static PageListView getListView(WeShopPersonalCenterView view) {
		return view.listView;
	}

	public static ActionItem getRequestParams(WeShopPersonalCenterView view) {
		return view.requestParams;
	}

	public static boolean isReusable(WeShopPersonalCenterView view) {
		return view.reusable;
	}

	public static void setReusable(WeShopPersonalCenterView view, boolean reusable) {
		view.reusable = reusable;
	}

	/** Set once an entry has been opened: the list reloads when the screen comes back. */
	public static void setRefreshOnReturn(WeShopPersonalCenterView view, boolean refresh) {
		view.refreshOnReturn = refresh;
	}

	/** The width of the content in pixels. */
	public static int getContentWidth(WeShopPersonalCenterView view) {
		// The activity's screen width is taken as the content width.
		return view.activity.screenWidth;
	}

	public static int getCurrentPage(WeShopPersonalCenterView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopPersonalCenterView view, int page) {
		view.currentPage = page;
	}

	public static int getLastPage(WeShopPersonalCenterView view) {
		return view.lastPage;
	}

	public static void setLastPage(WeShopPersonalCenterView view, int page) {
		view.lastPage = page;
	}

	public static void setPageResult(WeShopPersonalCenterView view, ShopListResult result) {
		view.pageResult = result;
	}

	public static void setItems(WeShopPersonalCenterView view, ArrayList items) {
		view.items = items;
	}

	public static ArrayList getItemList(WeShopPersonalCenterView view) {
		return view.items;
	}

	public static PersonalCenterAdapter getAdapter(WeShopPersonalCenterView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopPersonalCenterView view, PersonalCenterAdapter adapter) {
		view.adapter = adapter;
	}

	public static int getSecondCurrentPage(WeShopPersonalCenterView view) {
		return view.secondCurrentPage;
	}

	public static void setSecondCurrentPage(WeShopPersonalCenterView view, int page) {
		view.secondCurrentPage = page;
	}

	public static int getSecondLastPage(WeShopPersonalCenterView view) {
		return view.secondLastPage;
	}

	public static void setSecondLastPage(WeShopPersonalCenterView view, int page) {
		view.secondLastPage = page;
	}

	public static void setSecondPageResult(WeShopPersonalCenterView view, ShopListResult result) {
		view.secondPageResult = result;
	}

	public static void setSecondItems(WeShopPersonalCenterView view, ArrayList items) {
		view.secondItems = items;
	}

	public static ArrayList getSecondItemList(WeShopPersonalCenterView view) {
		return view.secondItems;
	}

	public static PersonalCenterAdapter getSecondAdapter(WeShopPersonalCenterView view) {
		return view.secondAdapter;
	}

	public static void setSecondAdapter(WeShopPersonalCenterView view, PersonalCenterAdapter adapter) {
		view.secondAdapter = adapter;
	}

	public static int getThirdCurrentPage(WeShopPersonalCenterView view) {
		return view.thirdCurrentPage;
	}

	public static void setThirdCurrentPage(WeShopPersonalCenterView view, int page) {
		view.thirdCurrentPage = page;
	}

	public static int getThirdLastPage(WeShopPersonalCenterView view) {
		return view.thirdLastPage;
	}

	public static void setThirdLastPage(WeShopPersonalCenterView view, int page) {
		view.thirdLastPage = page;
	}

	public static void setThirdPageResult(WeShopPersonalCenterView view, ShopListResult result) {
		view.thirdPageResult = result;
	}

	/** The products of the third list, one after another. */
	public static ArrayList getThirdItemList(WeShopPersonalCenterView view) {
		return view.thirdItemList;
	}

	/** The products two to a row; the last row may hold one. */
	public static ArrayList<ProductPair> toPageItems(WeShopPersonalCenterView view, ArrayList products) {
		ArrayList<ProductPair> rows = new ArrayList<ProductPair>();
		// Five products give the rows (0, 1), (2, 3) and (4, null); no products give no rows. An
		// element that is not an ImageItem throws ClassCastException.
		for (int i = 0; i < products.size(); i += 2) {
			ProductPair pair = new ProductPair(view);
			pair.leftItem = (ImageItem) products.get(i);
			pair.rightItem = i + 1 < products.size() ? (ImageItem) products.get(i + 1) : null;
			rows.add(pair);
		}
		return rows;
	}

	/** Shows the rows in the third list's adapter (it keeps the list it was given). */
	public static void setThirdItems(WeShopPersonalCenterView view, ArrayList<ProductPair> rows) {
		// Cleared, then refilled, so the adapter keeps the same list. Passing thirdSource itself
		// as rows would empty it.
		view.thirdSource.clear();
		view.thirdSource.addAll(rows);
	}

	public static ArrayList<ProductPair> getThirdSource(WeShopPersonalCenterView view) {
		return view.thirdSource;
	}

	public static ProductAdapter getThirdAdapter(WeShopPersonalCenterView view) {
		return view.thirdAdapter;
	}

	public static void setThirdAdapter(WeShopPersonalCenterView view, ProductAdapter adapter) {
		view.thirdAdapter = adapter;
	}

	public static CounterState getCounterState(WeShopPersonalCenterView view) {
		return view.counterState;
	}

	public static TextView getCounterLabel(WeShopPersonalCenterView view) {
		return view.counterLabel;
	}

	public static TextView getHintLabel(WeShopPersonalCenterView view) {
		return view.hintLabel;
	}
}
