/*
 * Starts main and a bare BaseActivity against StubServer to check the home page, the way back
 * home, reloads, the slide-in menu, and the dialog shown when a page fails to load. startMain
 * builds main with Robolectric and waits until the page text includes "Archive", which marks the
 * server load as done. texts gathers the text of every TextView under a view, depth first, so
 * assertions can look for a label anywhere on a page. setUp starts the StubServer before each
 * test.
 */
package cn.ralrotra.client795790;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client795790.component.AlertDialogActivity;
import cn.ralrotra.client795790.view.BaseMenuBar;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ModulePage;

/** The start, going home, the slide-in menu and failed loads. */
@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start();
	}

	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// A view that is both a TextView and a ViewGroup adds its own text and is then searched as
		// well.
		if (view instanceof TextView)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return texts;
	}

	private static main startMain() throws Exception {
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		StubServer.waitFor(() -> texts(activity.mainLayout).contains("Archive"));
		return activity;
	}

	@Test
	public void startShowsTheHomePageWithTheServersMenu() throws Exception {
		main activity = startMain();
		assertTrue(texts(activity.mainLayout).contains("Products"));
		assertEquals("Home", activity.titleText.getText().toString());
		// Every entry of the app menu comes from the server.
		assertEquals(5, BaseMenuBar.appMenu.size());
	}

	@Test
	public void resultCodesSevenAndEightBringMainForwardAndReloadRebuildsIt() throws Exception {
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// Code 7 starts main with CLEAR_TOP and SINGLE_TOP, so an existing main is brought
		// forward, not stacked, and no RELOAD extra is sent; code 8 sends the same start with
		// RELOAD set to true.
		screen.onActivityResult(60234, 7, null);
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		assertFalse(home.hasExtra("RELOAD"));
		screen.onActivityResult(60234, 8, null);
		Intent reload = shadowOf(screen).getNextStartedActivity();
		assertTrue(reload.getBooleanExtra("RELOAD", false));

		final main activity = startMain();
		final View before = activity.mainLayout.getChildAt(0);
		// Hands the reload intent straight to onNewIntent, as single-top delivery would; the page
		// must then be replaced by a new single child.
		activity.onNewIntent(reload);
		StubServer.waitFor(() -> activity.mainLayout.getChildCount() == 1
				&& activity.mainLayout.getChildAt(0) != before);
	}

	@Test
	public void menuSlidesInAndItsRowsDoWhatTheySay() throws Exception {
		final main activity = startMain();
		activity.toggleMenu();
		// Moving the main looper a second forward lets the slide run; the menu is fully open once
		// the sliding content is shifted by the menu bar's width.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		StubServer.waitFor(() -> activity.slidingMenu.getTranslationX() == activity.menuBar
				.getLayoutParams().width);
		assertTrue(activity.menuBar.isShown());

		// The menu bar's second child is the list of rows.
		ListView rows = (ListView) activity.menuBar.getChildAt(1);
		// Row 0 goes home; rows 1, 3 and 4 each start a screen titled after the row.
		row(rows, 0).performClick();
		assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity()
				.getComponent().getClassName());
		row(rows, 1).performClick();
		assertEquals("Help", StubServer.next(activity, BaseActivity.class).get().titleText.getText().toString());
		row(rows, 3).performClick();
		assertEquals("Report", StubServer.next(activity, BaseActivity.class).get().titleText.getText().toString());
		row(rows, 4).performClick();
		assertEquals("News", StubServer.next(activity, BaseActivity.class).get().titleText.getText().toString());

		final ViewGroup page = (ViewGroup) activity.mainLayout.getChildAt(0);
		final View shown = page.getChildAt(0);
		// Row 2 starts no screen; it replaces the content in the current page, so the test waits
		// for a new first child.
		row(rows, 2).performClick();
		StubServer.waitFor(() -> page.getChildCount() > 0 && page.getChildAt(0) != shown);
	}

	private static View row(ListView rows, int position) {
		return rows.getAdapter().getView(position, null, rows);
	}

	@Test
	public void failedLoadOffersTheStatusActionsRetryAndClose() throws Exception {
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem missing = new ActionItem();
		// A module page the server does not have.
		missing.mainType = ActionHandler.MODULE_PAGE;
		missing.pageUrl = "/module/Page.aspx?ID=99";
		ActionHandler.performAction(screen, missing, null);
		AlertDialogActivity dialog = StubServer.next(screen, AlertDialogActivity.class).get();
		ShadowAlertDialog shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("There is no page 99.", shown.getTitle().toString());
		assertEquals("Home", shown.getItems()[0].toString());
		assertEquals("Retry", shown.getItems()[1].toString());
		assertEquals("Close", shown.getItems()[2].toString());

		// Retry fails again and starts a second dialog activity with the same message; its item 0
		// then opens the home module page.
		shown.clickOnItem(1);
		AlertDialogActivity again = StubServer.next(dialog, AlertDialogActivity.class).get();
		assertEquals("There is no page 99.", again.getIntent().getStringExtra("Message"));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		ModulePage home = (ModulePage) StubServer.next(again, BaseActivity.class).get().getIntent()
				.getSerializableExtra("ModulePage");
		assertEquals("Home", home.title);
	}
}
