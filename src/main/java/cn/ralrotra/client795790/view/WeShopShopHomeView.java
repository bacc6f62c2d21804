package cn.ralrotra.client795790.view;

import java.util.ArrayList;
import java.util.Timer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.component.PageListView;
import unnamed.ActionItem;
import unnamed.CategoryPanelView;
import unnamed.DensityUtil;
import unnamed.ImageItem;
import unnamed.LoadingDialog;
import unnamed.ScrollListener;
import unnamed.SearchBarTouchListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchFieldTouchListener;
import unnamed.SearchItemsTask;
import unnamed.SearchTouchEventHandler;
import unnamed.ShopHomeData;
import unnamed.ShopHomeDialogClickListener;
import unnamed.ShopHomeLayoutTask;
import unnamed.ShopHomeRefreshTask;
import unnamed.ShopItemAdapter;
import unnamed.ShowKeyboardTask;

/**
 * A shop front: a search bar (the field opens when tapped and searches on the keyboard's search
 * key) with the category button, over the shop's items two to a row, 20 a page, the next page
 * loading when the last row comes into view. The category panel slides in over the items.
 */
public class WeShopShopHomeView extends RelativeLayout {

	private BaseActivity activity;

	private Handler handler = new Handler(Looper.getMainLooper());

	private LoadingDialog progressDialog;

	private ShopHomeData shopInfo;

	private EditText searchEditText;

	private CategoryPanelView categoryPanel;

	private PageListView itemListView;

	private ShopItemAdapter itemAdapter;

	/** Every item of the search loaded so far. */
	private ArrayList items = new ArrayList();

	/** The rows shown: the items in pairs. */
	private ArrayList displayItems = new ArrayList();

	/** The search shown; it runs again for each further page. */
	private SearchItemsTask searchTask;

	/** Whether the search field is open for typing. */
	private boolean focusState;

	/** Whether the items shown are those of a keyword search. */
	private boolean searchMode;

	/** The category a keyword search looks in (0: all). */
	private int searchKind;

	/** The keyword of the search being started. */
	private String keyword = "";

	private long categoryId;

	private String tag = "";

	private int currentPage;

	private int pageCount;

	/** Whether the page being loaded is a further page, so all rows are built again. */
	private boolean reloading;

	/** Whether a further page is being loaded. */
	private boolean resetPending;

	public WeShopShopHomeView(Context context) {
		super(context);
	}

	/** Shows the shop and its first page of items. */
	public void bind(BaseActivity activity, ActionItem item, ShopHomeData data) {
		this.activity = activity;
		shopInfo = data;
		activity.setHeaderTitle(data.title, null);
		progressDialog = LoadingDialog.create(activity);
		// 6 dp converted to pixels for the current density, used for every padding in the bar.
		int pad = DensityUtil.dipToPx(activity, 6);

		RelativeLayout searchBar = new RelativeLayout(activity);
		// The bar needs an id so the list can be placed BELOW it.
		searchBar.setId(View.generateViewId());
		searchBar.setPadding(pad, pad, pad, pad);
		searchBar.setBackgroundColor(getResources().getColor(R.color.h_gray));
		TextView categories = new TextView(activity);
		categories.setId(View.generateViewId());
		categories.setText(R.string.categories_title);
		categories.setTextColor(getResources().getColor(R.color.white));
		categories.setPadding(pad, pad, pad, pad);
		categories.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// categoryPanel is assigned further down in bind. This is only read when the view
				// is tapped, after bind has finished.
				categoryPanel.show();
			}
		});
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_RIGHT);
		params.addRule(CENTER_VERTICAL);
		searchBar.addView(categories, params);
		searchEditText = new EditText(activity);
		searchEditText.setHint(R.string.shop_search_hint);
		searchEditText.setSingleLine(true);
		searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
		searchEditText.setMinWidth(DensityUtil.dipToPx(activity, 120));
		// Not focusable at first, so a tap neither focuses the field nor raises the keyboard.
		// openSearchField makes it focusable in touch mode.
		searchEditText.setFocusable(false);
		searchEditText.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				openSearchField();
			}
		});
		searchEditText.setOnTouchListener(new SearchFieldTouchListener(this));
		searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
		params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The field ends where the categories button begins. This needs the button's id, set
		// above.
		params.addRule(LEFT_OF, categories.getId());
		params.addRule(CENTER_VERTICAL);
		searchBar.addView(searchEditText, params);
		searchBar.setOnTouchListener(new SearchBarTouchListener(this));
		addView(searchBar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		params.addRule(BELOW, searchBar.getId());
		itemListView = new PageListView(activity);
		// This fires on every scroll event, so the same last-row state can post again and again.
		// refresh ignores a call while a page is loading. Example: first 8, visible 4, total 12
		// means the last row is in view.
		itemListView.setOnScrollListener(ScrollListener.of((first, visible, total) -> {
			// The last row in view asks for the next page, until the last page is in.
			if (total > 0 && first + visible == total && !itemListView.lastPage)
				handler.post(new ShopHomeRefreshTask(WeShopShopHomeView.this));
		}));
		addView(itemListView, params);
		TextView empty = new TextView(activity);
		empty.setText(R.string.shop_no_items);
		empty.setGravity(Gravity.CENTER);
		// A copy of params, so the empty view takes the list's place below the bar.
		addView(empty, new RelativeLayout.LayoutParams(params));
		itemListView.setEmptyView(empty);
		categoryPanel = new CategoryPanelView(this, activity);
		// Added last, so the panel draws over the list and the empty view.
		addView(categoryPanel, new RelativeLayout.LayoutParams(params));
		categoryPanel.loadCategories(activity, data.categories);

		// A touch anywhere on the screen closes an empty search field.
		activity.mainLayout.setOndispatchTouchEvent(new SearchTouchEventHandler(this));
		// The first page of all categories, with no tag and no keywords.
		search(0, "", "");
	}

	/** Opens the search field for typing and brings up the keyboard. */
	private void openSearchField() {
		// Repeated taps on an open field return here, so the layout change and the keyboard timer
		// run once per opening.
		if (focusState)
			return;
		focusState = true;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchEditText
				.getLayoutParams();
		// The field widens to fill the bar. The new params are applied through the handler.
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		handler.post(new ShopHomeLayoutTask(this, params));
		searchEditText.setFocusableInTouchMode(true);
		searchEditText.requestFocus();
		// Runs 300 ms later on the Timer's own thread; each opening creates a new Timer.
		new Timer().schedule(new ShowKeyboardTask(this), 300);
	}

	/**
	 * Shows the first page of the shop's items in category {@code categoryId} (0: all) with the
	 * tag and the keywords ("" for any), loading on a worker thread.
	 */
	public void search(long categoryId, String tag, String keywords) {
		// The search starts over: the old items go, and the next page counted is 1. displayItems
		// is left for the task to rebuild. The categoryId and tag fields are not set here; the
		// arguments go only to the task.
		items.clear();
		currentPage = 1;
		reloading = false;
		resetPending = false;
		progressDialog.show();
		// Kept so refresh can run the same search again for the next page.
		searchTask = new SearchItemsTask(this, categoryId, tag, keywords);
		new Thread(searchTask).start();
	}

	/** Loads the next page of the search shown, unless its last page is in or one is loading. */
	public static void refresh(WeShopShopHomeView view) {
		// searchTask is null before the first search. The resetPending check stops a second scroll
		// event from starting another load.
		if (view.searchTask == null || view.itemListView.lastPage || view.resetPending)
			return;
		// Set before the thread starts, so calls made while this page loads return early.
		view.resetPending = true;
		view.reloading = true;
		// The page moves on before the task runs again.
		view.currentPage++;
		view.progressDialog.show();
		new Thread(view.searchTask).start();
	}

	/** The items in rows of two (ImageItem pairs, the second null when the count is odd). */
	public static ArrayList buildDisplayItems(WeShopShopHomeView view, ArrayList items) {
		// Five items give three rows: [0,1], [2,3], [4,null]. No items give no rows. Every element
		// must be an ImageItem.
		ArrayList rows = new ArrayList();
		for (int i = 0; i < items.size(); i += 2)
			rows.add(new ImageItem[] { (ImageItem) items.get(i),
					i + 1 < items.size() ? (ImageItem) items.get(i + 1) : null });
		return rows;
	}

	/** Shows a message in a dialog that its button closes. */
	public static void showMessage(WeShopShopHomeView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.notice).setTitle(R.string.notice)
				.setMessage(message)
				.setPositiveButton(R.string.submit, new ShopHomeDialogClickListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopShopHomeView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopShopHomeView view) {
		return view.handler;
	}

	public static Dialog getProgressDialog(WeShopShopHomeView view) {
		return view.progressDialog;
	}

	public static ShopHomeData getShopInfo(WeShopShopHomeView view) {
		return view.shopInfo;
	}

	public static EditText getSearchEditText(WeShopShopHomeView view) {
		return view.searchEditText;
	}

	/** What a touch on the search bar or the items tells: the category panel, which closes. */
	public static CategoryPanelView getSearchHelper(WeShopShopHomeView view) {
		return view.categoryPanel;
	}

	public static void setFocusState(WeShopShopHomeView view, boolean focused) {
		view.focusState = focused;
	}

	public static void setSearchMode(WeShopShopHomeView view, boolean searchMode) {
		view.searchMode = searchMode;
	}

	public static void setSearchKind(WeShopShopHomeView view, int kind) {
		view.searchKind = kind;
	}

	/** The category a keyword search looks in, as setSearchKind set it. */
	public static long getSearchType(WeShopShopHomeView view) {
		return view.searchKind;
	}

	public static void setKeyword(WeShopShopHomeView view, String keyword) {
		view.keyword = keyword;
	}

	/** The keywords of the search being started, as setKeyword set them. */
	public static String getSearchOrder(WeShopShopHomeView view) {
		return view.keyword;
	}

	public static void setCategoryId(WeShopShopHomeView view, long categoryId) {
		view.categoryId = categoryId;
	}

	public static long getCategoryId(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static void setTag(WeShopShopHomeView view, String tag) {
		view.tag = tag;
	}

	public static ArrayList getItems(WeShopShopHomeView view) {
		return view.items;
	}

	public static ArrayList getDisplayItems(WeShopShopHomeView view) {
		return view.displayItems;
	}

	public static void setDisplayItems(WeShopShopHomeView view, ArrayList rows) {
		view.displayItems = rows;
	}

	public static ShopItemAdapter getItemAdapter(WeShopShopHomeView view) {
		return view.itemAdapter;
	}

	public static void setItemAdapter(WeShopShopHomeView view, ShopItemAdapter adapter) {
		view.itemAdapter = adapter;
	}

	public static PageListView getItemListView(WeShopShopHomeView view) {
		return view.itemListView;
	}

	public static int getCurrentPage(WeShopShopHomeView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopShopHomeView view, int page) {
		view.currentPage = page;
	}

	public static int getPageCount(WeShopShopHomeView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopShopHomeView view, int count) {
		view.pageCount = count;
	}

	public static boolean isReloading(WeShopShopHomeView view) {
		return view.reloading;
	}

	public static void setReloading(WeShopShopHomeView view, boolean reloading) {
		view.reloading = reloading;
	}

	public static boolean isResetPending(WeShopShopHomeView view) {
		return view.resetPending;
	}

	public static void setResetPending(WeShopShopHomeView view, boolean pending) {
		view.resetPending = pending;
	}
}
