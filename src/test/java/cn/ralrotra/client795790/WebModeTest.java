/*
 * Covers the web-mode page activity and the PhoneGap web app. Each is opened by running an action
 * from the host and building the started screen as visible, so that touches and layout work. The
 * helpers send synthetic touches, push visited URLs into the shadow web view's history, and read
 * or rewind the date of the last ad popup kept in the login preferences. That date decides whether
 * an ad shows. The tests then drive the activities through their static accessors, shadow clients
 * and onActivityResult.
 */
package cn.ralrotra.client795790;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.security.Permission;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client795790.component.AlertDialogActivity;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.AdvInfo;
import unnamed.HttpRequester;

/** Web-mode pages (HtmlModeActivity) and the web app (PhoneGap), opened by their actions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebModeTest {

	/**
	 * The screen each action is run from, built anew for every test.
	 */
	private BaseActivity host;

	@Before
	public void setUp() throws Exception {
		host = StubServer.host();
	}

	/** Runs the action from the host. */
	private void run(int mainType, int actionId) {
		// Sets only mainType and actionId. In these tests actionId 901 and 902 pick two web pages,
		// and 1001 picks the web app.
		ActionItem item = new ActionItem();
		item.mainType = mainType;
		item.actionId = actionId;
		ActionHandler.performAction(host, item, null);
	}

	/** Runs the action and builds the screen it starts, which must be of the class. */
	private <T extends Activity> T open(int mainType, int actionId, Class<T> type) throws Exception {
		run(mainType, actionId);
		// visible() attaches the window, so views get laid out, report positions and take touches.
		return StubServer.next(host, type).visible().get();
	}

	/** Opens the web-mode page of the action and waits until its web view is set up. */
	private HtmlModeActivity page(int actionId) throws Exception {
		HtmlModeActivity page = open(9, actionId, HtmlModeActivity.class);
		// The web view is created after the activity starts, so the wait runs until the field is
		// set.
		StubServer.waitFor(() -> page.webView != null);
		return page;
	}

	private static void touch(View view, int action, float y) {
		long t = SystemClock.uptimeMillis();
		// Sends a single event at x 5 and the given y, with equal down and event times.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, y, 0));
	}

	private static void drag(View view, float dy) {
		// Down at y 200, then move and up at 200 + dy, makes a drag of dy pixels.
		touch(view, MotionEvent.ACTION_DOWN, 200);
		touch(view, MotionEvent.ACTION_MOVE, 200 + dy);
		touch(view, MotionEvent.ACTION_UP, 200 + dy);
	}

	private static void tap(View view) {
		touch(view, MotionEvent.ACTION_DOWN, 5);
		touch(view, MotionEvent.ACTION_UP, 5);
		// Idling the main looper runs any click handling posted by the touch.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Loads the URL as a page the web view has visited (a shadow WebView keeps no history). */
	private static void visit(WebView web, String url) {
		web.loadUrl(url);
		shadowOf(web).pushEntryToHistory(url);
	}

	private static String lastAdDate(Activity activity) {
		// The stored date of the last ad popup, or null before any popup.
		return activity.getSharedPreferences("login", 0).getString("LastAdvPopupDate", null);
	}

	private static void adDue(Activity activity) {
		// Rewinds that date far into the past, so the next page treats the ad as due.
		activity.getSharedPreferences("login", 0).edit().putString("LastAdvPopupDate", "2000-01-01 00:00:00").commit();
	}

	@Test
	public void aPageShowsAsItsSettingsSayLoadsAndItsButtonBarDrivesTheWebView() throws Exception {
		HtmlModeActivity page = page(901);
		// Page 901 asks for portrait and a window not forced to full screen. Page 902 asks for
		// landscape and full screen.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
		assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN) != 0);
		assertEquals(page.getString(R.string.html_title), page.getTitle().toString());
		WebView web = page.webView;
		String start = shadowOf(web).getLastLoadedUrl();
		// The start URL is the server URL plus the path of page home, possibly with more query
		// text after it.
		assertTrue(start.startsWith(page.getString(R.string.server_url) + "/webmode/Page.aspx?ID=home"));
		// Fetches the same URL directly to check that the server serves the home page.
		assertTrue(new String(HttpRequester.request(page, start, 0, false, true), "UTF-8").contains("<title>Web home</title>"));
		// Shadow web views load nothing, so the page-finished callback is called by hand. The
		// activity then takes the web view's title as its own.
		shadowOf(web).getWebViewClient().onPageFinished(web, start);
		assertEquals(web.getTitle(), page.getTitle().toString());

		String second = start.replace("home", "alert");
		visit(web, start);
		visit(web, second);
		// Back and forward move through the pushed history, refresh counts as one reload, and
		// close leaves the URL as it is.
		page.findViewById(R.id.button_back).performClick();
		assertEquals(start, web.getUrl());
		page.findViewById(R.id.button_forward).performClick();
		assertEquals(second, web.getUrl());
		page.findViewById(R.id.button_refresh).performClick();
		assertEquals(1, shadowOf(web).getReloadInvocations());
		page.findViewById(R.id.button_close).performClick();
		assertEquals(second, web.getUrl());

		HtmlModeActivity full = page(902);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, full.getRequestedOrientation());
		assertTrue((full.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// The full-screen page hides both the drag handle and the refresh button.
		assertEquals(View.GONE, HtmlModeActivity.getDragHandle(full).getVisibility());
		assertEquals(View.GONE, full.findViewById(R.id.button_refresh).getVisibility());
	}

	@Test
	public void theFloatingMenuDragsAndExpandsBackWalksHistoryFirstAndExitAsksThenLeaves() throws Exception {
		HtmlModeActivity page = page(901);
		View menu = HtmlModeActivity.getMenuButton(page), layout = HtmlModeActivity.getMenuLayout(page);
		// A click on the menu button swaps it for the expanded menu layout.
		menu.performClick();
		assertEquals(View.GONE, menu.getVisibility());
		assertEquals(View.VISIBLE, layout.getVisibility());
		View bar = HtmlModeActivity.getDragBar(page), handle = HtmlModeActivity.getDragHandle(page);
		int top = bar.getTop();
		// Dragging the bar by 100 moves both the bar and the layout and keeps the menu open.
		// Dragging the handle by -50 then moves the handle and the bar together, measured from the
		// original top.
		drag(bar, 100);
		assertEquals(top + 100, bar.getTop());
		assertEquals(top + 100, layout.getTop());
		assertEquals(View.VISIBLE, layout.getVisibility());
		drag(handle, -50);
		assertEquals(top - 50, handle.getTop());
		assertEquals(top - 50, bar.getTop());
		// A tap on the bar, with no movement, folds the menu back into the button.
		tap(bar);
		assertEquals(View.VISIBLE, menu.getVisibility());
		assertEquals(View.GONE, layout.getVisibility());

		WebView web = page.webView;
		String start = web.getUrl();
		visit(web, start);
		visit(web, start.replace("home", "alert"));
		visit(web, start.replace("home", "upload"));
		// With history behind it, the handle acts as back: it goes one page back and shows no exit
		// dialog. The back key then does the same.
		tap(handle);
		assertEquals(start.replace("home", "alert"), web.getUrl());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(start, web.getUrl());
		assertFalse(page.isFinishing());

		// Exit asks first, and its negative button only closes the dialog.
		page.findViewById(R.id.button_exit).performClick();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(page.getString(R.string.exit_message), shadowOf(exit).getMessage().toString());
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		assertFalse(page.isFinishing());

		// Back at the start of history, a tap on the handle shows the exit dialog as well.
		tap(handle);
		exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		// System.exit would end the test run, so a security manager turns it into an exception.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			fail("the app did not exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// By the time exit is called, the page has set RESULT_OK, and both the page and the host
		// are finishing.
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		assertTrue(page.isFinishing());
		assertTrue(host.isFinishing());
	}

	@Test
	public void aFileInputPicksAFileCancellingHandsBackNothingAndAnAlertShowsAndCloses() throws Exception {
		HtmlModeActivity page = page(902);
		WebChromeClient chrome = shadowOf(page.webView).getWebChromeClient();
		final Object[] answer = { "none" };
		// The page starts a chooser for result with request code 1, wrapping a GET_CONTENT intent
		// for any type.
		chrome.onShowFileChooser(page.webView, value -> answer[0] = value, null);
		ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("*/*", pick.getType());
		Uri file = Uri.parse("content://media/external/images/7");
		// A picked file reaches the page's callback as a one-element Uri array.
		shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
		assertEquals(file, ((Uri[]) answer[0])[0]);

		chrome.onShowFileChooser(page.webView, value -> answer[0] = value, null);
		chooser = shadowOf(page).getNextStartedActivityForResult();
		// Cancelling hands null to the callback, replacing the Uri array left by the first pick.
		shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
		assertNull(answer[0]);

		// The JsResult has no receiver. The alert handler returns true and cancels it at once,
		// then shows its own dialog with the page's message.
		JsResult result = new JsResult(null);
		assertTrue(chrome.onJsAlert(page.webView, page.webView.getUrl(), "Hello from the page", result));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hello from the page", shadowOf(alert).getMessage().toString());
		assertEquals(page.getString(R.string.confirm_alert_title), shadowOf(alert).getTitle().toString());
		assertTrue(shadowOf(result).wasCancelled());
		alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(alert.isShowing());
	}

	@Test
	public void childResultsCloseReloadPassOnOrGoHome() throws Exception {
		HtmlModeActivity page = page(902);
		ShadowActivity shadow = shadowOf(page);
		// Results arrive under request code 60234, and result 2 reloads the web view.
		shadow.callOnActivityResult(60234, 2, null);
		assertEquals(1, shadowOf(page.webView).getReloadInvocations());
		// Result 7 goes home with CLEAR_TOP and SINGLE_TOP and no reload. Result 8 goes home with
		// CLEAR_TOP only and RELOAD set. Neither result finishes the page.
		shadow.callOnActivityResult(60234, 7, null);
		Intent home = shadow.getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		assertFalse(home.getBooleanExtra("RELOAD", false));
		shadow.callOnActivityResult(60234, 8, null);
		home = shadow.getNextStartedActivity();
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
		assertTrue(home.getBooleanExtra("RELOAD", false));
		assertFalse(page.isFinishing());
		// Result 6 finishes the page and passes 2 back as its result.
		shadow.callOnActivityResult(60234, 6, null);
		assertEquals(2, shadow.getResultCode());
		assertTrue(page.isFinishing());

		// A fresh page is needed because the first one is finishing. Result 1 finishes it with
		// RESULT_CANCELED.
		HtmlModeActivity other = page(902);
		shadowOf(other).callOnActivityResult(60234, 1, null);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
		assertTrue(other.isFinishing());
	}

	@Test
	public void theAdShowsOncePerIntervalAnIconTapRunsItsActionATouchHidesItOtherwiseItFades() throws Exception {
		HtmlModeActivity page = page(901);
		LinearLayout panel = HtmlModeActivity.getAdPanel(page);
		assertEquals(View.VISIBLE, panel.getVisibility());
		// The panel's backdrop is black at half alpha.
		assertEquals(0x80000000, ((ColorDrawable) panel.getBackground()).getColor());
		ImageView icon = (ImageView) page.findViewById(R.id.popup);
		// The icon bitmap is 60% of the display width and half that high; on a 480-wide display
		// that is 288 by 144.
		int width = page.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
		assertEquals(width, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
		assertEquals(width / 2, ((BitmapDrawable) icon.getDrawable()).getBitmap().getHeight());
		// Showing the ad records the date, which keeps it from showing on the next page until it
		// is due again.
		String shown = lastAdDate(page);
		assertTrue(shown != null);
		// A tap on the icon runs the ad's action, here the image dialog with source id adv-popup,
		// and hides the panel.
		icon.performClick();
		Intent action = shadowOf(page).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), action.getComponent().getClassName());
		assertEquals("adv-popup", action.getStringExtra("SourceID"));
		assertEquals(View.GONE, panel.getVisibility());

		// Opened again at once, the ad is not due, so the panel stays hidden and the date is not
		// rewritten.
		HtmlModeActivity again = page(901);
		assertEquals(View.GONE, HtmlModeActivity.getAdPanel(again).getVisibility());
		assertEquals(shown, lastAdDate(again));

		// The preferences belong to the app, so rewinding them through the first page affects the
		// next page built.
		adDue(page);
		HtmlModeActivity touched = page(901);
		assertEquals(View.VISIBLE, HtmlModeActivity.getAdPanel(touched).getVisibility());
		// A touch down anywhere on the panel hides it.
		touch(HtmlModeActivity.getAdPanel(touched), MotionEvent.ACTION_DOWN, 5);
		assertEquals(View.GONE, HtmlModeActivity.getAdPanel(touched).getVisibility());

		adDue(page);
		HtmlModeActivity waited = page(901);
		// Left alone, the panel is still up at 2900 ms and gone by 3000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertEquals(View.VISIBLE, HtmlModeActivity.getAdPanel(waited).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.GONE, HtmlModeActivity.getAdPanel(waited).getVisibility());

		// A due ad of a layout with no icon to load shows nothing, and the page still sets up.
		adDue(page);
		// The intent comes from running the action. Its advInfo is then changed to layout type 2
		// before the page is built from it.
		run(9, 901);
		Intent intent = StubServer.started(host);
		AdvInfo adv = (AdvInfo) intent.getSerializableExtra("advInfo");
		adv.layoutType = 2;
		HtmlModeActivity other = Robolectric.buildActivity(HtmlModeActivity.class, intent.putExtra("advInfo", adv)).setup().get();
		StubServer.waitFor(() -> other.webView != null);
		assertEquals(View.GONE, HtmlModeActivity.getAdPanel(other).getVisibility());
	}

	@Test
	public void theWebAppShowsItsSplashWhenDueThenLoadsTheStartUrlWithThePlugin() throws Exception {
		// mainType 10 with action 1001 opens the web app.
		PhoneGap app = open(10, 1001, PhoneGap.class);
		// The splash image loads before the web view exists, and the splash root has an opaque
		// black background.
		StubServer.waitFor(() -> PhoneGap.getAdImageView(app) != null && PhoneGap.getAdImageView(app).getDrawable() != null);
		LinearLayout ad = PhoneGap.getAdRootView(app);
		assertEquals(0xff000000, ((ColorDrawable) ad.getBackground()).getColor());
		StubServer.waitFor(() -> PhoneGap.getWebView(app) != null);
		assertTrue(PhoneGap.getWebView(app).pluginManager.getPlugin("PhoneGapZhuiPlugin") instanceof PhoneGapZhuiPlugin);
		assertTrue(lastAdDate(app) != null);
		assertEquals(View.VISIBLE, ad.getVisibility());
		// While the splash shows, the web view has loaded nothing. The start URL is loaded only
		// after the splash goes at 2000 ms.
		assertNull(shadowOf(PhoneGap.getWebView(app)).getLastLoadedUrl());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(View.GONE, ad.getVisibility());
		String start = app.getIntent().getStringExtra("url");
		assertTrue(start.endsWith("/webmode/Page.aspx?ID=app"));
		StubServer.waitFor(() -> start.equals(shadowOf(PhoneGap.getWebView(app)).getLastLoadedUrl()));

		// Opened straight after, the splash is not due, so no splash root is made and the start
		// URL loads directly.
		PhoneGap again = open(10, 1001, PhoneGap.class);
		StubServer.waitFor(() -> PhoneGap.getWebView(again) != null
				&& start.equals(shadowOf(PhoneGap.getWebView(again)).getLastLoadedUrl()));
		assertNull(PhoneGap.getAdRootView(again));

		adDue(app);
		PhoneGap tapped = open(10, 1001, PhoneGap.class);
		StubServer.waitFor(() -> PhoneGap.getAdImageView(tapped) != null && PhoneGap.getAdImageView(tapped).getDrawable() != null);
		// Tapping the splash image runs its action and hides the splash, and the start URL still
		// loads.
		PhoneGap.getAdImageView(tapped).performClick();
		Intent action = shadowOf(tapped).getNextStartedActivity();
		assertEquals("adv-splash", action.getStringExtra("SourceID"));
		assertEquals(View.GONE, PhoneGap.getAdRootView(tapped).getVisibility());
		StubServer.waitFor(() -> PhoneGap.getWebView(tapped) != null
				&& start.equals(shadowOf(PhoneGap.getWebView(tapped)).getLastLoadedUrl()));

		adDue(app);
		PhoneGap skipped = open(10, 1001, PhoneGap.class);
		StubServer.waitFor(() -> PhoneGap.getAdImageView(skipped) != null && PhoneGap.getAdImageView(skipped).getDrawable() != null);
		// A touch down on the splash root skips it the same way.
		touch(PhoneGap.getAdRootView(skipped), MotionEvent.ACTION_DOWN, 5);
		assertEquals(View.GONE, PhoneGap.getAdRootView(skipped).getVisibility());
		StubServer.waitFor(() -> PhoneGap.getWebView(skipped) != null
				&& start.equals(shadowOf(PhoneGap.getWebView(skipped)).getLastLoadedUrl()));
	}

	@Test
	public void anUnknownWebPageShowsTheServersMessage() throws Exception {
		// Web page 5 is unknown to the server, which answers with a message in the alert dialog
		// screen.
		run(9, 5);
		Intent message = StubServer.started(host);
		assertEquals(AlertDialogActivity.class.getName(), message.getComponent().getClassName());
		assertEquals("There is no web page 5.", message.getStringExtra("Message"));
	}
}
