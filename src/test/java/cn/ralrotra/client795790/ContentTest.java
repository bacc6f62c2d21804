/*
 * Opens content, detail, post and person screens against StubServer and checks what their WebViews
 * and lists show, how links are routed, and how history, reading options, downloads and failed
 * loads behave. open builds an ActionItem from mainType, actionId and sourceId and builds the
 * screen it starts. web reaches the WebView through ContentShowView.webView or, for other views,
 * as the first child. shown waits for a loadDataWithBaseURL call other than the one taken before
 * an action and returns its HTML. link takes a link's href out of that HTML so the test can hand
 * it to the WebViewClient, as the WebView would.
 */
package cn.ralrotra.client795790;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebViewClient;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.ralrotra.client795790.view.CommodityDetailPageView;
import cn.ralrotra.client795790.view.ContentShowView;
import cn.ralrotra.client795790.view.PersonDetailPageView;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

	private BaseActivity host;

	@Before
	public void setUp() throws Exception {
		host = StubServer.host();
	}

	/** Runs the action from the host and builds the screen it starts. */
	private BaseActivity open(int mainType, int actionId, String sourceId) throws Exception {
		ActionItem item = new ActionItem();
		item.mainType = mainType;
		item.actionId = actionId;
		item.sourceId = sourceId;
		return StubServer.open(host, item);
	}

	private static ShadowWebView web(View view) {
		// Any view other than a ContentShowView must hold its WebView as its first child, or the
		// cast fails.
		return shadowOf((android.webkit.WebView) (view instanceof ContentShowView
				? ((ContentShowView) view).webView : ((android.view.ViewGroup) view).getChildAt(0)));
	}

	/** The HTML the view shows once a load other than {@code before} has finished. */
	private static String shown(View view, Object before) throws Exception {
		// The record is compared by identity, so a reload of identical HTML still counts as new;
		// for a ContentShowView the wait also lasts until its loading flag clears.
		StubServer.waitFor(() -> web(view).getLastLoadDataWithBaseURL() != null
				&& web(view).getLastLoadDataWithBaseURL() != before
				&& !(view instanceof ContentShowView && ((ContentShowView) view).loading));
		return web(view).getLastLoadDataWithBaseURL().data;
	}

	private static Object last(View view) {
		return web(view).getLastLoadDataWithBaseURL();
	}

	/** The address of the page's link with this text, as the WebView hands it to its client. */
	private static String link(String html, String text) {
		// The text must be the anchor's whole content right after the href; Pattern.quote makes
		// characters such as a period match literally, and find failing reports the missing text.
		Matcher m = Pattern.compile("href=\"([^\"]*)\">" + Pattern.quote(text) + "<").matcher(html);
		assertTrue(text, m.find());
		return m.group(1);
	}

	private static ContentShowView content(BaseActivity screen) {
		return (ContentShowView) screen.mainLayout.getChildAt(0);
	}

	@Test
	public void contentPagesLinksAndHistory() throws Exception {
		BaseActivity screen = open(5, 1, null);
		ContentShowView view = content(screen);
		String html = shown(view, null);
		assertTrue(html.contains("The town was founded by river traders."));
		assertEquals("Town history", screen.titleText.getText().toString());
		WebViewClient client = web(view).getWebViewClient();

		// A link to another page of the same content returns true: the view loads the page itself
		// and shows a "Page updated" toast.
		assertTrue(client.shouldOverrideUrlLoading(view.webView, link(html, "Next page")));
		html = shown(view, last(view));
		assertTrue(html.contains("The old bridge was built a century later."));
		assertEquals("Page updated", ShadowToast.getTextOfLatestToast());
		assertTrue(client.shouldOverrideUrlLoading(view.webView, link(html, "Previous page")));
		html = shown(view, last(view));
		assertTrue(html.contains("Page 1 of 2. Read 3 times."));

		// A link to an author starts a new screen whose ActionItem carries the author id from the
		// link.
		assertTrue(client.shouldOverrideUrlLoading(view.webView, link(html, "Ann's posts")));
		assertEquals("ann", ((ActionItem) StubServer.started(screen).getSerializableExtra("ActionItem")).sourceId);

		String original = link(html, "Original page");
		// The original page link is left to the WebView (false); calling doUpdateVisitedHistory by
		// hand records it, which brings the back stack to four entries.
		assertFalse(client.shouldOverrideUrlLoading(view.webView, original));
		web(view).getWebViewClient().doUpdateVisitedHistory(view.webView, original, false);
		assertEquals(4, view.historyback.size());

		// Back loads the content page again, with a higher read count; forward goes back to the
		// original page by URL, so getLastLoadedUrl is checked rather than loaded data.
		view.goback.performClick();
		assertTrue(shown(view, last(view)).contains("Page 1 of 2. Read 4 times."));
		view.forward.performClick();
		assertEquals(original, web(view).getLastLoadedUrl());
		view.goback.performClick();
		shown(view, last(view));
		view.goback.performClick();
		assertTrue(shown(view, last(view)).contains("The old bridge was built a century later."));
		// After two back steps from the original page, the forward stack holds two entries.
		assertEquals(2, view.historyforward.size());
	}

	@Test
	public void readingOptionsChangeThePageAndAreRemembered() throws Exception {
		BaseActivity screen = open(5, 1, null);
		ContentShowView view = content(screen);
		String html = shown(view, null);
		// By default the page uses 14px text, and the HTML carries the screen width after &amp;W=.
		assertTrue(html.contains("font-size:14px;}") && html.contains("&amp;W=" + screen.screenWidth));
		RoboMenu menu = new RoboMenu(screen);
		screen.onPrepareOptionsMenu(menu);
		assertEquals(5, menu.size());

		((RoboMenuItem) menu.getItem(0)).click();
		// Item 0 switches the page to a black background, and its title then offers "Day mode".
		assertEquals("Day mode", menu.getItem(0).getTitle().toString());
		assertTrue(shown(view, last(view)).contains("background:#000000"));
		((RoboMenuItem) menu.getItem(1)).click();
		// Item 1 drops the width parameter, item 2 hides images, and item 3 opens a size list
		// whose third entry gives 22px text.
		assertFalse(shown(view, last(view)).contains("&amp;W="));
		((RoboMenuItem) menu.getItem(2)).click();
		assertTrue(shown(view, last(view)).contains("img{display:none}"));
		((RoboMenuItem) menu.getItem(3)).click();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertTrue(shown(view, last(view)).contains("font-size:22px"));

		// A fresh screen for the same content loads with all four choices, so they are kept beyond
		// the old view, and its menu titles now offer the opposite settings.
		BaseActivity again = open(5, 1, null);
		html = shown(content(again), null);
		assertTrue(html.contains("font-size:22px;background:#000000") && html.contains("img{display:none}")
				&& !html.contains("&amp;W="));
		again.onPrepareOptionsMenu(menu);
		assertEquals("Optimized layout", menu.getItem(1).getTitle().toString());
		assertEquals("Show images", menu.getItem(2).getTitle().toString());
		((RoboMenuItem) menu.getItem(4)).click();
		// Item 4 hands the original page's URL to a browser through ACTION_VIEW.
		Intent browser = StubServer.started(again);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(link(html, "Original page"), browser.getDataString());
	}

	@Test
	public void downloadAsksFirst() throws Exception {
		BaseActivity screen = open(5, 1, null);
		ContentShowView view = content(screen);
		shown(view, null);
		DownloadListener download = web(view).getDownloadListener();
		String url = "http://127.0.0.1:18795/files/map.pdf";
		// The listener asks before downloading; the positive button sends the URL to ACTION_VIEW.
		download.onDownloadStart(url, "", "", "application/pdf", 100);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Download this file?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent sent = StubServer.started(screen);
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		assertEquals(url, sent.getDataString());

		download.onDownloadStart(url, "", "", "application/pdf", 100);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A second local is needed because the lambda below may only use an effectively final
		// variable, and dialog has been assigned twice.
		AlertDialog asked = dialog;
		asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		StubServer.waitFor(() -> !asked.isShowing());
		// Null here means the negative button started no activity.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void detailPagesLoadRetryAndRefresh() throws Exception {
		// On a detail screen, result code 2 loads the page again and its read count rises.
		BaseActivity screen = open(6, 10, null);
		View view = screen.mainLayout.getChildAt(0);
		assertTrue(shown(view, null).contains("12 yuan. Baked with spring green tea each morning."));
		assertEquals("Green tea cake", screen.titleText.getText().toString());
		screen.onActivityResult(60234, 2, null);
		assertTrue(shown(view, last(view)).contains("Read 2 times."));

		// Same path as for forms: a bad baseUrl makes the reload fail with a dialog, Retry
		// succeeds after baseUrl is reset, and a second failure closed with the negative button
		// finishes the screen.
		ActionItem item = CommodityDetailPageView.getActionItem((CommodityDetailPageView) view);
		item.baseUrl = "http://127.0.0.1:1";
		screen.onActivityResult(60234, 2, null);
		StubServer.dialog();
		item.baseUrl = "";
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(shown(view, last(view)).contains("Read 3 times."));
		item.baseUrl = "http://127.0.0.1:1";
		// Kept before the reload so the wait can tell the new dialog from the one already shown.
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		screen.onActivityResult(60234, 2, null);
		StubServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		StubServer.waitFor(screen::isFinishing);

		// Post screens reload the same way on result code 2.
		BaseActivity post = open(7, 11, null);
		View weibo = post.mainLayout.getChildAt(0);
		assertTrue(shown(weibo, null).contains("The bridge looks lovely at night."));
		assertEquals("Ann's post", post.titleText.getText().toString());
		post.onActivityResult(60234, 2, null);
		assertTrue(shown(weibo, last(weibo)).contains("Read 2 times."));
	}

	@Test
	public void personPostsRunTheirActionsAndOpenImages() throws Exception {
		BaseActivity screen = open(8, 0, "ann");
		ListView list = (ListView) ((PersonDetailPageView) screen.mainLayout.getChildAt(0)).getChildAt(0);
		// The adapter is set only once the posts have arrived.
		StubServer.waitFor(() -> list.getAdapter() != null);
		ListAdapter rows = list.getAdapter();
		assertEquals(2, rows.getCount());
		View row = rows.getView(0, null, list);
		assertEquals("Ann", ((TextView) row.findViewById(R.id.person_name)).getText().toString());
		assertEquals("2 hours ago", ((TextView) row.findViewById(R.id.person_note)).getText().toString());
		// Tapping a row runs that post's action; tapping its image opens ImageViewDialogActivity
		// with the image's SourceID.
		row.performClick();
		assertEquals(11, ((ActionItem) StubServer.started(screen).getSerializableExtra("ActionItem")).actionId);
		row.findViewById(R.id.person_image).performClick();
		Intent image = StubServer.started(screen);
		assertEquals(ImageViewDialogActivity.class.getName(), image.getComponent().getClassName());
		assertEquals("bridge", image.getStringExtra("SourceID"));

		View quoting = rows.getView(1, null, list);
		// The second post quotes another item: its own image is hidden, and the quoted image opens
		// with the quoted item's SourceID.
		assertEquals(View.GONE, quoting.findViewById(R.id.person_image).getVisibility());
		assertEquals("Summary: River traders",
				((TextView) quoting.findViewById(R.id.person_quote_summary)).getText().toString());
		quoting.findViewById(R.id.person_quote_image).performClick();
		assertEquals("history-1", StubServer.started(screen).getStringExtra("SourceID"));
	}

	@Test
	public void failedContentLoadOffersItsActionsRetryAndCancel() throws Exception {
		BaseActivity screen = open(5, 3, null);
		// This load fails with a server message; the dialog offers the server's action, then Retry
		// and Cancel, and Retry then loads the page.
		ShadowAlertDialog choices = shadowOf(StubServer.dialog());
		assertEquals("The archive is busy. Please try again.", choices.getTitle().toString());
		assertEquals("Town history", choices.getItems()[0].toString());
		assertEquals("Retry", choices.getItems()[1].toString());
		assertEquals("Cancel", choices.getItems()[2].toString());
		choices.clickOnItem(1);
		assertTrue(shown(content(screen), null).contains("Letters and maps from three centuries."));
	}
}
