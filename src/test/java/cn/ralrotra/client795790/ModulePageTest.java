/*
 * Robolectric tests of the module page against the stub server, which is started before each test.
 * A page is opened by running the module-page action from a bare host activity, building the
 * screen from the intent that action started, and idling the main looper so the loaded layout is
 * in place. Clicks on the widgets found in that layout are checked through the extras of the next
 * started intent. Timed behaviour is driven in one of two ways: by moving the main looper's clock
 * forward, or by running the timer's task by hand.
 */
package cn.ralrotra.client795790;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client795790.component.AlertDialogActivity;
import cn.ralrotra.client795790.component.FrameImageView;
import cn.ralrotra.client795790.component.LayoutImageView;
import cn.ralrotra.client795790.component.ModulePageLayout;
import cn.ralrotra.client795790.component.MyGallery;
import cn.ralrotra.client795790.component.MyGridView;
import cn.ralrotra.client795790.component.MyListView;
import cn.ralrotra.client795790.component.MyRoller;
import cn.ralrotra.client795790.component.PointPageView;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.InnerItem;
import unnamed.ModulePage;
import unnamed.ModuleRequest;
import unnamed.PageSwitchTask;
import unnamed.SearchBarLayout;

/**
 * The module page, on the stub server's pages (stubs/server/data/modules.json): browsing it,
 * searching from it and opening a picture of its multi-image block.
 */
@RunWith(RobolectricTestRunner.class)
public class ModulePageTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start();
	}

	@Test
	public void tilesRowsAndGalleryPicturesOpenTheirPages() throws Exception {
		BaseActivity home = home();
		assertEquals("Home", home.titleText.getText().toString());

		// The first FrameImageView in the layout is a tile, and clicking it starts the page whose
		// ModulePage extra is titled Products.
		StubServer.find(home.mainLayout, FrameImageView.class, null).performClick();
		assertEquals("Products", page(StubServer.started(home)).title);

		MyListView list = StubServer.find(home.mainLayout, MyListView.class, null);
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals("News", page(StubServer.started(home)).title);

		MyGallery gallery = StubServer.find(home.mainLayout, MyGallery.class, null);
		// Position 2 is the gallery's third picture, which leads to the Help page.
		gallery.performItemClick(gallery.getSelectedView(), 2, 2);
		assertEquals("Help", page(StubServer.started(home)).title);
	}

	@Test
	public void aCellWithSeveralActionsRunsItsDefaultAndPassesItselfAlong() throws Exception {
		BaseActivity home = home();
		MyGridView grid = StubServer.find(home.mainLayout, MyGridView.class, null);

		// Cell 1 carries two actions. Its default action starts Products, and the intent also
		// carries the cell as its InnerItem extra, holding both actions. Cell 0 has no such extra.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent products = StubServer.started(home);
		assertEquals("Products", page(products).title);
		InnerItem inner = (InnerItem) products.getSerializableExtra("InnerItem");
		assertEquals(2, inner.module.actionItems.size());
		assertEquals("Products", inner.module.title);

		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent news = StubServer.started(home);
		assertEquals("News", page(news).title);
		assertNull(news.getSerializableExtra("InnerItem"));
	}

	@Test
	public void aMissingPageShowsTheServersMessageWithItsWayHome() throws Exception {
		BaseActivity home = home();
		MyGridView grid = StubServer.find(home.mainLayout, MyGridView.class, null);
		// Cell 3 points to page 99, which the server lacks. Its reply becomes an
		// AlertDialogActivity intent carrying the message and a list of actions, the first of
		// which leads Home.
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		Intent message = StubServer.started(home);
		assertEquals(AlertDialogActivity.class.getName(), message.getComponent().getClassName());
		assertEquals("There is no page 99.", message.getStringExtra("Message"));
		assertEquals("Home", ((ActionItem) ((List) message.getSerializableExtra("Actions"))
				.get(0)).title);
	}

	@Test
	public void theGalleryStepsByItselfAndItsDotsFollow() throws Exception {
		BaseActivity home = home();
		final MyGallery gallery = StubServer.find(home.mainLayout, MyGallery.class, null);
		final PointPageView dots = StubServer.find(home.mainLayout, PointPageView.class, null);
		// There is one dot per gallery picture, three in the stub data.
		assertEquals(3, dots.getChildCount());
		// Starting from picture 1 means the first step, which goes towards picture 0, changes the
		// position.
		gallery.setSelection(1);
		final int before = gallery.getSelectedItemPosition();

		// The auto scroller steps every three seconds, first towards the first picture.
		StubServer.waitFor(() -> {
			// Each poll moves the main looper's clock one second, so the three-second step is seen
			// within a few polls.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			return gallery.getSelectedItemPosition() != before;
		});
		// One more second lets work posted after the selection change run before the dots are
		// compared.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Only the dot whose index equals the selected position may be selected.
		for (int i = 0; i < dots.getChildCount(); i++)
			assertEquals(i == gallery.getSelectedItemPosition(), dots.getChildAt(i).isSelected());

		// An interrupt stops a scroller's thread.
		List<Thread> scrollers = new ArrayList<Thread>();
		// Scroller threads are found by any stack frame in the scroller class. The contains check
		// adds a thread once even when several of its frames match.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			for (StackTraceElement frame : thread.getStackTrace())
				if (frame.getClassName().equals("unnamed.GalleryAutoScroller") && !scrollers.contains(thread))
					scrollers.add(thread);
		assertFalse(scrollers.isEmpty());
		for (Thread thread : scrollers) {
			thread.interrupt();
			// The join waits at most two seconds, so a scroller that ignores the interrupt fails
			// the test instead of hanging it.
			thread.join(2000);
			assertFalse(thread.isAlive());
		}
	}

	@Test
	public void aGallerySwipedAwayFromItsFirstPictureKeepsTheSwipeFromTheMenu() throws Exception {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionHandler.performAction(host, new ActionItem(new ModuleRequest("/module/Page.aspx?ID=2")),
				null);
		BaseActivity news = show(StubServer.started(host));
		MyGallery gallery = StubServer.find(news.mainLayout, MyGallery.class, null);

		// Away from the first picture, a left swipe on the gallery stays with the gallery, so the
		// sliding menu is disabled. On picture 0 the same swipe reaches the menu again.
		gallery.setSelection(1);
		// Idling lets the selection change settle before the touch arrives.
		shadowOf(Looper.getMainLooper()).idle();
		swipe(news, gallery);
		assertFalse(news.slidingMenu.enabled);

		gallery.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		swipe(news, gallery);
		assertTrue(news.slidingMenu.enabled);
	}

	@Test
	public void timedSwitchingTurnsThePagesAndWrapsAround() throws Exception {
		BaseActivity home = home();
		ModulePageLayout layout = StubServer.find(home.mainLayout, ModulePageLayout.class, null);
		MyRoller roller = StubServer.find(layout, MyRoller.class, null);
		String[] titles = { "Market opens on Saturday", "New tea harvest", "Library hours change" };

		// What the page's five-second timer runs, run here without the timer.
		layout.stopSwitching();
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < titles.length; i++) {
			int from = ModulePageLayout.getCurrentPage(layout);
			new PageSwitchTask(layout).run();
			shadowOf(Looper.getMainLooper()).idle();
			// Wrap-around example: from page 2 the first page shows "Library hours change", and
			// the second shows titles[(2+1)%3], "Market opens on Saturday".
			assertEquals(titles[from], title(roller.firstPage));
			assertEquals(titles[(from + 1) % titles.length], title(roller.secondPage));
		}
	}

	@Test
	public void searchFillsTheKeywordIntoTheSearchUrlAndShowsWhatMatches() throws Exception {
		BaseActivity home = home();
		SearchBarLayout bar = StubServer.find(home.mainLayout, SearchBarLayout.class, null);
		// The space in the keyword is form-encoded as "+", giving Key=tea+c in the search URL.
		bar.searchInput.setText("tea c");
		bar.searchButton.performClick();
		Intent intent = StubServer.started(home);
		assertEquals("/module/Search.aspx?Key=tea+c",
				((ActionItem) intent.getSerializableExtra("ActionItem")).pageUrl);

		BaseActivity result = show(intent);
		assertEquals("Search: tea c", result.titleText.getText().toString());
		MyListView list = StubServer.find(result.mainLayout, MyListView.class, null);
		// Only one item in the stub data matches "tea c".
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Tea cup", title(list.getChildAt(0)));
	}

	@Test
	public void aPictureOfTheMultiImageBlockOpensInTheImageDialog() throws Exception {
		BaseActivity home = home();
		LayoutImageView images = StubServer.find(home.mainLayout, LayoutImageView.class, null);
		assertEquals(2, images.getChildCount());

		((ViewGroup) images.getChildAt(0)).getChildAt(2).performClick();
		Intent third = shadowOf(home).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), third.getComponent().getClassName());
		assertEquals("photo-3", third.getStringExtra("SourceID"));

		((ViewGroup) images.getChildAt(1)).getChildAt(1).performClick();
		assertEquals("photo-5", shadowOf(home).getNextStartedActivity().getStringExtra("SourceID"));
	}

	/** The home page, opened through the action that opens any module page. */
	private static BaseActivity home() throws Exception {
		// The host, created, started and resumed by setup, exists only to run the action; the page
		// opens in the screen built from its started intent.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionHandler.performAction(host, new ActionItem(new ModuleRequest("/module/Home.aspx")), null);
		return show(StubServer.started(host));
	}

	private static BaseActivity show(Intent intent) {
		BaseActivity activity = StubServer.screen(intent);
		// Idling runs work the screen posted while loading, so its layout is complete when it is
		// returned.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** A finger put on the view and moved left a little, as the screen receives it. */
	private static void swipe(BaseActivity activity, View view) {
		int[] at = new int[2];
		int[] origin = new int[2];
		view.getLocationInWindow(at);
		activity.mainLayout.getLocationInWindow(origin);
		// The swipe point is the view's centre relative to mainLayout, both measured in window
		// coordinates. For example, a view at (100,300) sized 200x100 inside a mainLayout at
		// (0,80) gives (200,270).
		float x = at[0] - origin[0] + view.getWidth() / 2;
		float y = at[1] - origin[1] + view.getHeight() / 2;
		activity.mainLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		// The move comes 10 ms after the down and 5 px to its left, with no up event, so the
		// gesture is still in progress when the test checks who took it.
		activity.mainLayout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x - 5, y, 0));
	}

	private static ModulePage page(Intent intent) {
		return (ModulePage) intent.getSerializableExtra("ModulePage");
	}

	/** The title text of a list row or a page. */
	private static String title(View view) {
		// The title is read from the R.id.item_title text view inside the given view.
		return ((TextView) view.findViewById(R.id.item_title)).getText().toString();
	}
}
