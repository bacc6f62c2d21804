/*
 * Drives the list screens against the stub server. Each screen test builds a screen with open,
 * finds the adapter view that holds the rows with rows, then scrolls, clicks or touches it. It
 * waits for the asynchronous page loads before asserting. The dialog helper remembers the dialog
 * it last returned, so each call waits for a newer one. The last two tests build a bare Activity
 * to check XListView's pull-to-refresh and footer, and ImgTxtButton's label colours, without
 * opening a list.
 */
package cn.ralrotra.client795790;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client795790.component.AlertDialogActivity;
import cn.ralrotra.client795790.component.ImgTxtButton;
import cn.ralrotra.client795790.component.XListView;
import cn.ralrotra.client795790.view.CListFullView;
import cn.ralrotra.client795790.view.CListGalleryView;
import cn.ralrotra.client795790.view.CListGridImgTxtView;
import cn.ralrotra.client795790.view.CListGridView;
import cn.ralrotra.client795790.view.CListView;
import unnamed.ActionItem;
import unnamed.AppUtil;
import unnamed.GridItem;
import unnamed.ListEntry;
import unnamed.ListResult;
import unnamed.ModulePage;

/**
 * The list screens on the stub server's lists (stubs/server/data/lists.json), opened as
 * ListLoadTask opens them: the first page loaded through AppUtil.loadList, shown by a
 * BaseActivity started with "ListInfo".
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start();
	}

	@Test
	public void eachStyleShowsTheServersFirstPage() throws Exception {
		// Parallel arrays, indexed by style minus one, hold the expected view class, list id,
		// first title and first-page row count. For example, style 1 opens list 2 as a
		// CListGridView of 3 rows starting with "Green".
		Class<?>[] views = { CListGridView.class, CListGalleryView.class, CListGridImgTxtView.class,
				CListFullView.class, CListView.class };
		int[] lists = { 2, 3, 1, 1, 1 };
		String[] first = { "Green", "Harvest on the hill", "News 1", "News 1", "News 1" };
		int[] counts = { 3, 3, 50, 50, 50 };
		for (int style = 1; style <= 5; style++) {
			BaseActivity screen = open(lists[style - 1], style, 0);
			// The screen's first child in mainLayout is the view chosen for the style.
			assertEquals(views[style - 1], screen.mainLayout.getChildAt(0).getClass());
			AdapterView<?> rows = rows(screen);
			// The first page reaches the adapter asynchronously, so the count is checked only once
			// rows exist.
			StubServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
			assertEquals(counts[style - 1], rows.getAdapter().getCount());
			assertEquals(first[style - 1], title(rows.getAdapter().getItem(0)));
		}
	}

	@Test
	public void reachingTheEndAppendsTheNextPageUntilTheLast() throws Exception {
		// List 1 in style 5 pages by 50 rows: the first page is 50, the second makes 100, and the
		// third adds only 20, making 120.
		BaseActivity screen = open(1, 5, 0);
		AbsListView list = (AbsListView) rows(screen);
		StubServer.waitFor(() -> StubServer.count(list) == 50);
		StubServer.scrollToEnd(list);
		StubServer.waitFor(() -> StubServer.count(list) == 100);
		// The assertion expects listInfo to hold the most recently loaded page, not the
		// accumulated rows, so its first entry is News 51.
		assertEquals("News 51", ((ListEntry) screen.listInfo.entries.get(0)).title);
		StubServer.scrollToEnd(list);
		StubServer.waitFor(() -> StubServer.count(list) == 120);
		CListView view = (CListView) screen.mainLayout.getChildAt(0);
		// Scrolling past the last page loads nothing more: the page index stays at 3 and the
		// loading footer is hidden.
		StubServer.scrollToEnd(list);
		assertEquals(3, CListView.getPageIndex(view));
		assertEquals(View.GONE, CListView.getFooterView(view).getVisibility());
	}

	@Test
	public void aFailedPageOffersRetryAndCancelClosesTheScreen() throws Exception {
		// List 4's second page fails. The dialog's positive button retries and appends the page.
		// On the next failure, the negative button finishes the screen.
		BaseActivity screen = open(4, 5, 0);
		AbsListView list = (AbsListView) rows(screen);
		StubServer.waitFor(() -> StubServer.count(list) == 50);
		StubServer.scrollToEnd(list);
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StubServer.waitFor(() -> StubServer.count(list) == 100);
		StubServer.scrollToEnd(list);
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		StubServer.waitFor(() -> screen.isFinishing());
	}

	@Test
	public void aFailedStatusShowsItsMessageAndActionsWithReloadUnlessForbidden() throws Exception {
		// List 5's second page fails with a status message. The dialog is titled with that message
		// and offers "Log in" and "Reload". The list is replaced by a single row showing the same
		// text.
		BaseActivity screen = open(5, 5, 0);
		AbsListView list = (AbsListView) rows(screen);
		StubServer.waitFor(() -> StubServer.count(list) == 50);
		StubServer.scrollToEnd(list);
		AlertDialog dialog = dialog();
		assertEquals("Log in to read more of Members' news.", shadowOf(dialog).getTitle().toString());
		assertEquals(Arrays.asList("Log in", "Reload"), items(dialog));
		assertEquals(1, StubServer.count(list));
		assertEquals("Log in to read more of Members' news.",
				((TextView) list.getAdapter().getView(0, null, list)).getText().toString());

		// List 6 is expected to forbid reloading: its failure dialog carries no items at all.
		screen = open(6, 5, 0);
		AbsListView old = (AbsListView) rows(screen);
		StubServer.waitFor(() -> StubServer.count(old) == 50);
		StubServer.scrollToEnd(old);
		assertEquals(new ArrayList<String>(), items(dialog()));
	}

	@Test
	public void type261EmptiesAndReloadsTheListWhenAChildReturns() throws Exception {
		// With actionType 261, a child that returns RESULT_OK makes the screen clear its rows at
		// once (count 0) and then reload the first 50.
		BaseActivity screen = open(1, 5, 261);
		AbsListView list = (AbsListView) rows(screen);
		StubServer.waitFor(() -> StubServer.count(list) == 50);
		list.getAdapter().getView(0, null, list).performClick();
		Intent child = StubServer.started(screen);
		assertEquals("News", ((ModulePage) child.getSerializableExtra("ModulePage")).title);
		// Delivers the result to the list screen as if the started child had finished with
		// RESULT_OK.
		shadowOf(screen).receiveResult(child, Activity.RESULT_OK, null);
		assertEquals(0, StubServer.count(list));
		StubServer.waitFor(() -> StubServer.count(list) == 50);
	}

	@Test
	public void theHomeButtonBringsMainForward() throws Exception {
		BaseActivity screen = open(1, 5, 0);
		// The last ImageButton found in the decor tree is taken as the home button.
		ImageButton home = null;
		for (View v : all(screen.getWindow().getDecorView()))
			if (v instanceof ImageButton)
				home = (ImageButton) v;
		View root = screen.getWindow().getDecorView();
		// A measure and layout at 480 by 800 give the button a real size and position. The touch
		// at its centre then goes through normal hit testing instead of a direct performClick.
		root.measure(480 | View.MeasureSpec.EXACTLY, 800 | View.MeasureSpec.EXACTLY);
		root.layout(0, 0, 480, 800);
		int[] at = new int[2];
		home.getLocationInWindow(at);
		assertTrue(home.getWidth() > 0 && at[0] >= 0 && at[0] + home.getWidth() <= 480);
		float x = at[0] + home.getWidth() / 2f, y = at[1] + home.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// A down event, then an up event 50 ms later at the same point, forms a tap.
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		Intent intent = StubServer.started(screen);
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
		// Exact equality, so the intent must carry these two flags and no others.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
				intent.getFlags());
	}

	@Test
	public void gridCategoriesRequeryChoicesSortAndImagesRunTheirAction() throws Exception {
		// On list 2 in grid style, clicking item 1 (a category) queries again, and the grid shows
		// 2 items starting with "Breakfast".
		BaseActivity screen = open(2, 1, 0);
		AdapterView<?> grid = rows(screen);
		grid.getAdapter().getView(1, null, grid).performClick();
		StubServer.waitFor(() -> title(grid.getAdapter().getItem(0)).equals("Breakfast"));
		assertEquals(2, grid.getAdapter().getCount());

		// The choice strip is the first child of the grid view. rows skips it because it picks the
		// last adapter view.
		AdapterView<?> choices = (AdapterView<?>) ((ViewGroup) screen.mainLayout.getChildAt(0))
				.getChildAt(0);
		// Clicking choice 1's label re-sorts the grid so "Smoky" comes first, and that label is
		// drawn in label_blue.
		choices.getAdapter().getView(1, null, choices).findViewById(R.id.tv_text).performClick();
		StubServer.waitFor(() -> title(grid.getAdapter().getItem(0)).equals("Smoky"));
		// A freshly built row view (null convertView) reflects the adapter's current choice.
		TextView chosen = (TextView) choices.getAdapter().getView(1, null, choices)
				.findViewById(R.id.tv_text);
		assertEquals(screen.getResources().getColor(R.color.label_blue), chosen.getCurrentTextColor());

		// Clicking an image item runs its action, which opens the "Products" module page.
		grid.getAdapter().getView(0, null, grid).performClick();
		assertEquals("Products", ((ModulePage) StubServer.started(screen).getSerializableExtra("ModulePage")).title);
	}

	@Test
	public void aGalleryImageOpensItsUrl() throws Exception {
		// Clicking gallery item 1 on list 3 starts AlertDialogActivity, with the page's text in
		// the "Message" extra.
		BaseActivity screen = open(3, 2, 0);
		AdapterView<?> gallery = rows(screen);
		gallery.getAdapter().getView(1, null, gallery).performClick();
		Intent shown = StubServer.started(screen);
		assertEquals(AlertDialogActivity.class.getName(), shown.getComponent().getClassName());
		assertEquals("Market morning (opened 1 time)", shown.getStringExtra("Message"));
	}

	@Test
	public void pullingRefreshesAndTheFooterLoadsMore() throws Exception {
		// Runs on a bare activity with 30 plain rows, so only XListView's own header and footer
		// behaviour is exercised.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		XListView list = new XListView(activity);
		activity.setContentView(list);
		String[] rows = new String[30];
		Arrays.fill(rows, "row");
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		// told[0] counts onRefresh calls and told[1] counts onLoadMore calls.
		final int[] told = new int[2];
		list.setListener(new XListView.Listener() {
			public void onRefresh() {
				told[0]++;
			}

			public void onLoadMore() {
				told[1]++;
			}
		});
		StubServer.waitFor(() -> list.getChildCount() > 0);
		// A down at y 10 and then 13 moves from 40 to 400 in steps of 30 pull the header far
		// enough to show the release hint.
		touch(list, MotionEvent.ACTION_DOWN, 10);
		for (int y = 40; y <= 400; y += 30)
			touch(list, MotionEvent.ACTION_MOVE, y);
		TextView hint = (TextView) list.findViewById(R.id.xlistview_header_hint);
		assertEquals(activity.getString(R.string.release_to_refresh_hint), hint.getText().toString());
		// Releasing triggers exactly one refresh and switches the hint to the refreshing text.
		touch(list, MotionEvent.ACTION_UP, 400);
		assertEquals(1, told[0]);
		assertEquals(activity.getString(R.string.refreshing_hint), hint.getText().toString());

		// The last position of the list's adapter is the footer; clicking it triggers one
		// load-more and shows the footer's progress view.
		ListAdapter all = list.getAdapter();
		all.getView(all.getCount() - 1, null, list).performClick();
		assertEquals(1, told[1]);
		assertEquals(View.VISIBLE, list.findViewById(R.id.xlistview_footer_progress).getVisibility());
	}

	@Test
	public void anImageAndTextButtonColoursItsLabelWhilePressedOrFocused() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The label is found by its tag "mText". A down event colours it pressed, an up event
		// restores it, and gaining focus colours it pressed again.
		ImgTxtButton button = new ImgTxtButton(activity);
		TextView label = (TextView) button.findViewWithTag("mText");
		int normal = activity.getResources().getColor(R.color.img_txt_button_text);
		int pressed = activity.getResources().getColor(R.color.img_txt_button_text_pressed);
		assertEquals(normal, label.getCurrentTextColor());
		touch(button, MotionEvent.ACTION_DOWN, 5);
		assertEquals(pressed, label.getCurrentTextColor());
		touch(button, MotionEvent.ACTION_UP, 5);
		assertEquals(normal, label.getCurrentTextColor());
		button.getOnFocusChangeListener().onFocusChange(button, true);
		assertEquals(pressed, label.getCurrentTextColor());
	}

	/** The list screen as ListLoadTask opens it, on the list's first page. */
	private static BaseActivity open(int listId, int style, int actionType) throws Exception {
		// The ActionItem carries the list id, style and action type. Its title is "List " plus the
		// id.
		ActionItem item = new ActionItem();
		item.actionId = listId;
		item.listStyle = style;
		item.actionType = actionType;
		item.title = "List " + listId;
		// The first page is loaded synchronously before the screen starts, then passed as
		// "ListInfo" along with the ActionItem.
		ListResult first = AppUtil.loadList(RuntimeEnvironment.getApplication(), item, "", 1, 0,
				false);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class);
		intent.putExtra("ListInfo", first);
		intent.putExtra("ActionItem", item);
		return StubServer.screen(intent);
	}

	/** The last list, grid or gallery of the screen: the one showing the rows. */
	private static AdapterView<?> rows(BaseActivity screen) {
		// Views are visited depth-first, parents before children, and the last AdapterView wins.
		// On the grid screen, the choice strip comes first and the grid replaces it.
		AdapterView<?> rows = null;
		for (View v : all(screen.mainLayout))
			if (v instanceof AdapterView)
				rows = (AdapterView<?>) v;
		return rows;
	}

	/**
	 * Returns the view followed by all its descendants in pre-order. A view that is not a group
	 * yields a one-element list.
	 */
	private static ArrayList<View> all(View view) {
		ArrayList<View> views = new ArrayList<View>();
		views.add(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			views.addAll(all(((ViewGroup) view).getChildAt(i)));
		return views;
	}

	private static String title(Object row) {
		// Grid rows are GridItem and other rows are ListEntry; any other row type throws
		// ClassCastException.
		return row instanceof ListEntry ? ((ListEntry) row).title : ((GridItem) row).title;
	}

	/**
	 * The dialog last returned by dialog(), so that the next call waits for a different one.
	 */
	private static AlertDialog seen;

	/** The next dialog the screen shows. */
	private static AlertDialog dialog() throws Exception {
		// Waits until there is a latest dialog that is new and is showing.
		StubServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog() != seen
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return seen = ShadowAlertDialog.getLatestAlertDialog();
	}

	private static ArrayList<String> items(AlertDialog dialog) {
		ArrayList<String> items = new ArrayList<String>();
		for (CharSequence item : shadowOf(dialog).getItems())
			items.add(item.toString());
		return items;
	}

	private static void touch(View view, int action, float y) throws Exception {
		long now = SystemClock.uptimeMillis();
		// Every touch is at x 5; only y varies between calls.
		MotionEvent event = MotionEvent.obtain(now, now, action, 5, y, 0);
		view.dispatchTouchEvent(event);
		// Returns the event to MotionEvent's pool once it has been dispatched.
		event.recycle();
		StubServer.waitFor(() -> true);
	}
}
