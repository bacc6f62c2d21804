package cn.ralrotra.client795790.view;

import java.util.ArrayList;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.AppUtil;
import unnamed.ChoiceListAdapter;
import unnamed.GridAdapter;
import unnamed.GridImageAdapter;
import unnamed.ListResult;
import unnamed.LoadingDialog;

/**
 * A server grid of images, three to a row, under a row of sort choices. A list with grid items
 * shows them as categories, a tap on one querying the list again with the category's parameters;
 * otherwise it shows its entries, a tap running the entry's action. Choosing a sort queries the
 * list again in that order.
 */
public class CListGridView extends LinearLayout {

	private BaseActivity activity;

	/** The action the grid queries the server with; a category's parameters replace its own. */
	private ActionItem queryItem;

	/** The sort choices (ActionItem). */
	private ArrayList choices;

	/**
	 * -1 means no sort is chosen, and no sort parameter is sent.
	 */
	private int selectedIndex = -1;

	private final ArrayList gridItems = new ArrayList();

	private final ArrayList imageItems = new ArrayList();

	private GridView choiceBar;

	private ChoiceListAdapter choiceAdapter;

	private GridView grid;

	private BaseAdapter gridAdapter;

	private BaseAdapter imageAdapter;

	private int cellSize;

	private int page = 1;

	private volatile boolean loading;

	private LoadingDialog loadingDialog;

	/** Queries the page with the chosen sort, then shows it on the UI thread. */
	private final Runnable loadRunnable = new Runnable() {
		public void run() {
			ListResult result = null;
			try {
				// A choice whose param is "a=b" adds "&a=b" to the query.
				String sort = selectedIndex < 0 ? ""
						: "&" + ((ActionItem) choices.get(selectedIndex)).actionParam;
				result = AppUtil.loadList(activity, queryItem, sort, page, 0, false);
			} catch (Exception e) {
				AppUtil.log("CListGridView", String.valueOf(e));
			}
			final ListResult loaded = result;
			post(new Runnable() {
				public void run() {
					// The dialog and the flag are cleared on the UI thread before any message or
					// page is shown.
					loadingDialog.dismiss();
					loading = false;
					if (loaded == null)
						ActionHandler.showMessage(activity, activity.getString(R.string.load_failed), null);
					else if (!loaded.status.success)
						ActionHandler.showMessage(activity, loaded.status.message, loaded.status);
					else
						show(loaded);
				}
			});
		}
	};

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the first page that the item loaded, in the activity. */
	public void setup(BaseActivity activity, ActionItem item, ListResult result) {
		this.activity = activity;
		queryItem = item;
		// The result's header gives the sort choices and has to be non-null.
		choices = result.header;
		// A third of the screen width; 1080 px gives 360 px cells.
		cellSize = activity.screenWidth / 3;
		loadingDialog = LoadingDialog.create(activity);
		activity.setHeaderTitle(item.title, null);
		choiceBar = new GridView(activity);
		// At least one column, though the bar is hidden when there are no choices.
		choiceBar.setNumColumns(Math.max(1, choices.size()));
		choiceAdapter = new ChoiceListAdapter(this, choices);
		choiceBar.setAdapter(choiceAdapter);
		choiceBar.setVisibility(choices.size() > 0 ? VISIBLE : GONE);
		addView(choiceBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		grid = new GridView(activity);
		grid.setNumColumns(3);
		grid.setColumnWidth(cellSize);
		gridAdapter = new GridAdapter(this, activity);
		imageAdapter = new GridImageAdapter(this, activity);
		addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		// The first page comes from the result, with no new query.
		show(result);
	}

	/** Shows the page's categories, or its entries when it has none. */
	private void show(ListResult result) {
		// The lists are refilled in place, since the adapters read these same lists through the
		// getters.
		gridItems.clear();
		gridItems.addAll(result.gridItems);
		imageItems.clear();
		imageItems.addAll(result.entries);
		// Categories win: the entries show only when the page has no grid items.
		BaseAdapter adapter = gridItems.size() > 0 ? gridAdapter : imageAdapter;
		// The adapter is set only when the kind changes; otherwise notifying is enough.
		if (grid.getAdapter() != adapter)
			grid.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	public static Context getActivityContext(CListGridView view) {
		return view.activity;
	}

	public static int getCellSize(CListGridView view) {
		return view.cellSize;
	}

	public static ArrayList getGridItems(CListGridView view) {
		return view.gridItems;
	}

	public static ArrayList getImageItems(CListGridView view) {
		return view.imageItems;
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	/** Marks the choice as the sort the grid is queried in. */
	public static void selectChoice(CListGridView view, ActionItem choice) {
		// A choice not in the list gives -1, and the grid then queries with no sort.
		view.selectedIndex = view.choices.indexOf(choice);
		view.choiceAdapter.notifyDataSetChanged();
	}

	/** Queries the grid again from its first page, unless a query is running. */
	public static void reload(CListGridView view) {
		// A reload while a query runs is dropped, not queued.
		if (view.loading)
			return;
		// Back to the first page, since a new sort starts the list over.
		view.page = 1;
		view.loading = true;
		view.loadingDialog.show();
		new Thread(view.loadRunnable).start();
	}

	public static void setPage(CListGridView view, int page) {
		view.page = page;
	}

	public static ActionItem getQueryItem(CListGridView view) {
		return view.queryItem;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}

	public static LoadingDialog getLoadingDialog(CListGridView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadRunnable(CListGridView view) {
		return view.loadRunnable;
	}
}
