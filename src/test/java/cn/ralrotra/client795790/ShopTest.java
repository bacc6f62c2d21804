/*
 * Drives the shop front and item detail screens through Robolectric against the stub server. Each
 * test runs a mainType 20 action from a host screen and builds the screen that action starts. The
 * helpers build on one another: action builds the item, shop opens the front and waits for its
 * first ten rows, and detail reuses shop and taps the first row. Assertions read views through the
 * static accessors of WeShopShopHomeView and WeShopDetailPageView. StubServer.waitFor wraps every
 * read of data the app loads on another thread.
 */
package cn.ralrotra.client795790;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client795790.component.AlertDialogActivity;
import cn.ralrotra.client795790.view.WeShopDetailPageView;
import cn.ralrotra.client795790.view.WeShopShopHomeView;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ImageItem;
import unnamed.ShopHomeOpenTask;

/**
 * The shop front and item detail pages on the stub server's shop (stubs/server/data/shop.json),
 * opened by actions of mainType 20 run from a host screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	/**
	 * The screen each action is run from, built anew before each test so intents started by an
	 * earlier test are not seen.
	 */
	private BaseActivity host;

	@Before
	public void setUp() throws Exception {
		// Starting also resets the server's data, so each test sees the shop as it was at start.
		host = StubServer.host();
	}

	/**
	 * Builds a mainType 20 action. Here subType 1 with a shopId parameter opens a shop front, and
	 * subType 2 with a sourceId opens an item.
	 */
	private static ActionItem action(int subType, String param, String sourceId) {
		ActionItem item = new ActionItem();
		item.mainType = 20;
		item.subType = subType;
		item.actionParam = param;
		item.sourceId = sourceId;
		return item;
	}

	/** The shop front of shop 1 as a screen, its first page shown. */
	private WeShopShopHomeView shop() throws Exception {
		// Runs the action from the host and then builds the screen from the intent the host
		// started. The shop view is the first child of that screen's main layout.
		BaseActivity screen = StubServer.open(host, action(1, "shopId=1", null));
		WeShopShopHomeView view = (WeShopShopHomeView) screen.mainLayout.getChildAt(0);
		// The first page loads asynchronously, and these tests take ten rows as a full first page,
		// so waiting for ten avoids reading a half-filled adapter.
		StubServer.waitFor(() -> rows(view) == 10);
		return view;
	}

	private static AbsListView list(WeShopShopHomeView view) {
		return WeShopShopHomeView.getItemListView(view);
	}

	/**
	 * Counts the adapter's rows, giving 0 while there is no adapter yet, so waits can poll it
	 * before the first load ends.
	 */
	private static int rows(WeShopShopHomeView view) {
		return StubServer.count(list(view));
	}

	/** The title of the left item of a row. */
	private static String left(WeShopShopHomeView view, int row) {
		// Each adapter item is one row, held as an array of ImageItem; index 0 is the row's left
		// item.
		return ((ImageItem[]) list(view).getAdapter().getItem(row))[0].title;
	}

	private static void search(WeShopShopHomeView view, String keywords) {
		EditText field = WeShopShopHomeView.getSearchEditText(view);
		// The click opens the field as a tap would, before any text goes in.
		field.performClick();
		// Robolectric reports no focused view unless told; a device reports the opened field.
		shadowOf(WeShopShopHomeView.getActivity(view)).setCurrentFocus(field);
		// The search is started by the keyboard's search action below, which the search uses with
		// the text set here.
		field.setText(keywords);
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	/** The detail page of the front's first item, opened by a tap on it. */
	private WeShopDetailPageView detail() throws Exception {
		WeShopShopHomeView shop = shop();
		AbsListView list = list(shop);
		// Builds row 0's view fresh from the adapter and clicks its left cell, which starts the
		// detail screen from the shop's activity.
		list.getAdapter().getView(0, null, list).findViewById(R.id.LinearLayouttuijian1).performClick();
		// The detail screen comes from the intent the shop's activity started, not from an intent
		// of the host.
		BaseActivity screen = StubServer.screen(StubServer.started(WeShopShopHomeView.getActivity(shop)));
		return (WeShopDetailPageView) screen.mainLayout.getChildAt(0);
	}

	@Test
	public void aShopFrontOpensAsScreenAndInline() throws Exception {
		// Opened as a screen, the front takes the shop's name as its title.
		WeShopShopHomeView view = shop();
		assertEquals("Hill Tea Shop", WeShopShopHomeView.getActivity(view).titleText.getText().toString());
		assertEquals("Black tea 1", left(view, 0));

		// Runs the same action through ShopHomeOpenTask with the host's main layout as the target,
		// so the front is added inline rather than started as a screen.
		new ShopHomeOpenTask(host, action(1, "shopId=1", null), -1, null, host.mainLayout,
				new RelativeLayout.LayoutParams(-1, -1)).execute();
		// The view is attached before its rows arrive, so there are two separate waits.
		StubServer.waitFor(() -> host.mainLayout.getChildCount() == 1);
		WeShopShopHomeView inline = (WeShopShopHomeView) host.mainLayout.getChildAt(0);
		StubServer.waitFor(() -> rows(inline) == 10);
		assertEquals("Green tea 7", left(inline, 9));
	}

	@Test
	public void aKeywordSearchPagesToItsLastPageAndNoMatchShowsTheEmptyResult() throws Exception {
		WeShopShopHomeView view = shop();
		search(view, "green");
		StubServer.waitFor(() -> left(view, 0).equals("Green tea 1"));
		assertEquals(10, rows(view));
		// The field is cleared once the search has run.
		assertEquals("", WeShopShopHomeView.getSearchEditText(view).getText().toString());
		// Scrolling to the last row asks for the next page. That page adds one row, whose left
		// item is Green tea 21, and marks the list's last page.
		StubServer.scrollToEnd(list(view));
		StubServer.waitFor(() -> rows(view) == 11);
		assertEquals("Green tea 21", left(view, 10));
		assertTrue(WeShopShopHomeView.getItemListView(view).lastPage);
		// At the last page, a further scroll must not load anything. A single idle pass runs any
		// pending work, and the page counter stays at 2.
		StubServer.scrollToEnd(list(view));
		StubServer.waitFor(() -> true);
		assertEquals(2, WeShopShopHomeView.getCurrentPage(view));

		// A search with no match leaves zero rows, and the list's empty view is shown.
		search(view, "coffee");
		StubServer.waitFor(() -> rows(view) == 0);
		assertEquals(View.VISIBLE, list(view).getEmptyView().getVisibility());
	}

	@Test
	public void theCategoryPanelSlidesInAndAGroupWithoutChildrenSearchesItsItems() throws Exception {
		WeShopShopHomeView view = shop();
		// The category panel belongs to the search helper view, and its expandable list holds the
		// categories.
		View panel = WeShopShopHomeView.getSearchHelper(view);
		ExpandableListView groups = (ExpandableListView) panel.findViewById(R.id.categories_list);
		// Tapping Categories shows the list at once. The panel background appears only after the
		// slide, hence the 500 ms idle.
		StubServer.find(view, TextView.class, "Categories").performClick();
		assertEquals(View.VISIBLE, groups.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(View.VISIBLE, panel.findViewById(R.id.category_panel_background).getVisibility());
		assertTrue(groups.isGroupExpanded(0));

		View tea = groups.getExpandableListAdapter().getGroupView(0, true, null, groups);
		// A click on the expanded first group collapses it instead of searching.
		groups.performItemClick(tea, 1, 0);
		assertTrue(!groups.isGroupExpanded(0));
		View teapots = groups.getExpandableListAdapter().getGroupView(1, false, null, groups);
		// The second group has no children, so its click searches its items and shuts the panel,
		// leaving two rows.
		groups.performItemClick(teapots, 2, 1);
		StubServer.waitFor(() -> left(view, 0).equals("Clay teapot 1"));
		assertEquals(2, rows(view));
		assertEquals(View.GONE, groups.getVisibility());

		// Shut, the panel opens again; a category's tag searches its items with that tag.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		StubServer.find(view, TextView.class, "Categories").performClick();
		assertEquals(View.VISIBLE, groups.getVisibility());
		// The first group was collapsed by the earlier click, so this click expands it again
		// before its child view is taken.
		groups.performItemClick(tea, 1, 0);
		// Tapping child 2 of the first group searches by that category's tag and lists four rows.
		groups.getExpandableListAdapter().getChildView(0, 2, false, null, groups).performClick();
		StubServer.waitFor(() -> left(view, 0).equals("Oolong tea 1"));
		assertEquals(4, rows(view));
	}

	@Test
	public void anItemShowsItsImagesPriceAndAnInfoPanelThatOpensAndShuts() throws Exception {
		// The detail page takes the item's name as its title and shows the price with the currency
		// sign.
		WeShopDetailPageView page = detail();
		assertEquals("Black tea 1", WeShopDetailPageView.getActivity(page).titleText.getText().toString());
		assertTrue(StubServer.find(page, TextView.class, "\u00a59.80") != null);
		Gallery images = StubServer.find(page, Gallery.class, null);
		// The gallery has three images. The first is loaded and scaled to the activity's screen
		// width, which the wait checks on the bitmap.
		assertEquals(3, images.getAdapter().getCount());
		ImageView image = (ImageView) images.getAdapter().getView(0, null, images).findViewById(R.id.item_image);
		StubServer.waitFor(() -> image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == WeShopDetailPageView.getActivity(page).screenWidth);

		// The info panel starts collapsed, hidden by a negative top margin equal to its height.
		// That check needs a laid-out height first, hence the wait.
		View panel = WeShopDetailPageView.getExpandPanel(page);
		StubServer.waitFor(() -> panel.getHeight() > 0 && margin(panel) == -panel.getHeight());
		assertEquals(View.INVISIBLE, panel.getVisibility());
		// The header holding the arrow toggles the panel. Each wait ends only once the animation
		// is over, so the margin is read at its final value.
		View header = (View) WeShopDetailPageView.getArrowView(page).getParent();
		header.performClick();
		StubServer.waitFor(() -> !WeShopDetailPageView.isCollapsed(page) && !WeShopDetailPageView.isAnimating(page));
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(0, margin(panel));
		header.performClick();
		StubServer.waitFor(() -> WeShopDetailPageView.isCollapsed(page) && !WeShopDetailPageView.isAnimating(page));
		assertEquals(View.INVISIBLE, panel.getVisibility());
		assertEquals(-panel.getHeight(), margin(panel));
	}

	@Test
	public void aFriendThumbnailOpensThatUsersPage() throws Exception {
		WeShopDetailPageView page = detail();
		// The page has a single friend thumbnail. Tapping it runs a user page action, read back
		// through lastAction, and starts that user's screen.
		AbsListView grid = WeShopDetailPageView.getThumbnailGrid(page);
		assertEquals(1, grid.getAdapter().getCount());
		grid.getAdapter().getView(0, null, grid).performClick();
		ActionItem opened = StubServer.lastAction();
		assertEquals(200009, opened.actionType);
		assertEquals("&hpUid=42", opened.actionParam);
		BaseActivity user = StubServer.screen(StubServer.started(WeShopDetailPageView.getActivity(page)));
		assertEquals("Bo Chen", user.titleText.getText().toString());
	}

	@Test
	public void aTouchOnTheShopFrontClosesTheEmptySearchField() throws Exception {
		WeShopShopHomeView view = shop();
		EditText field = WeShopShopHomeView.getSearchEditText(view);
		field.performClick();
		// Tapping the field widens it to fill its parent after the click, hence the wait.
		StubServer.waitFor(() -> field.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT);
		assertTrue(field.isFocusable());
		long now = SystemClock.uptimeMillis();
		// A touch down on the main layout while the field is still empty shrinks the field back to
		// wrap its content and makes it unfocusable.
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
		WeShopShopHomeView.getActivity(view).mainLayout.dispatchTouchEvent(down);
		assertTrue(!field.isFocusable());
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, field.getLayoutParams().width);
	}

	@Test
	public void anItemNoLongerOnSaleShowsTheServersMessage() throws Exception {
		// Item 9 is not on sale on the server, so the action ends in the alert dialog screen
		// carrying the server's message instead of a detail page.
		ActionHandler.performAction(host, action(2, "", "9"), null);
		Intent shown = StubServer.started(host);
		assertEquals(AlertDialogActivity.class.getName(), shown.getComponent().getClassName());
		assertEquals("Item 9 is not on sale.", shown.getStringExtra("Message"));
	}

	/**
	 * Reads the top margin of a panel whose parent is a FrameLayout; the cast assumes that parent
	 * type.
	 */
	private static int margin(View panel) {
		return ((FrameLayout.LayoutParams) panel.getLayoutParams()).topMargin;
	}
}
