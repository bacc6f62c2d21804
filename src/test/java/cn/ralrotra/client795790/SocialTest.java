/*
 * Drives the message, conversation, feed and user screens against the stub server's social data.
 * Screens are built in two ways. One runs an action from the host and builds the screen it starts.
 * The other builds a screen straight from an intent carrying the ActionItem extra. The list and
 * row helpers find a screen's first ListView and build a row view anew from its adapter, so rows
 * read after a reload reflect current data. Started intents and the last action run are read back
 * through StubServer to check where each tap leads.
 */
package cn.ralrotra.client795790;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client795790.component.AlertDialogActivity;
import cn.ralrotra.client795790.view.WeShopMessageLastListView;
import cn.ralrotra.client795790.view.WeShopUserInfoView;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActionLaunchTask;
import unnamed.ListResult;

/**
 * Messages, the friends' feed and user pages on the stub server's data/social.json, opened by
 * actions run from a host screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {

	/**
	 * The screen each action is run from, built anew for every test.
	 */
	private BaseActivity host;

	@Before
	public void setUp() throws Exception {
		host = StubServer.host();
	}

	/**
	 * A nonzero subType sets mainType 20. A subType of 0 leaves mainType 0, so actionType alone
	 * picks the page, as for the user page.
	 */
	private static ActionItem action(int actionType, int subType, String param) {
		ActionItem item = new ActionItem();
		item.actionType = actionType;
		item.mainType = subType == 0 ? 0 : 20;
		item.subType = subType;
		item.actionParam = param;
		return item;
	}

	/**
	 * The first ListView under the screen's main layout, searched depth first.
	 */
	private static ListView list(BaseActivity screen) {
		return StubServer.find(screen.mainLayout, ListView.class, null);
	}

	/**
	 * Builds row i from the adapter on each call rather than taking the one on screen.
	 */
	private static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	@Test
	public void latestMessagesShowUnreadCountsPageByTwentyOpenAConversationAndReload() throws Exception {
		BaseActivity screen = StubServer.open(host, action(0, 241, ""));
		ListView list = list(screen);
		// The first page holds 20 conversations, and scrolling to the end loads the last 5.
		StubServer.waitFor(() -> StubServer.count(list) == 20);
		// Row 0 shows an unread count of 2, while row 2 has none and hides its badge.
		assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.message_row_badge)).getText().toString());
		assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.message_row_badge).getVisibility());
		StubServer.scrollToEnd(list);
		StubServer.waitFor(() -> StubServer.count(list) == 25);

		// Opening row 0 starts the conversation with a subType 240 action whose parameter names
		// the other user and item 0.
		row(list, 0).performClick();
		Intent conversation = StubServer.started(screen);
		ActionItem opened = (ActionItem) conversation.getSerializableExtra("ActionItem");
		assertEquals(240, opened.subType);
		assertEquals("&ToUID=42&ItemId=0", opened.actionParam);
		BaseActivity talk = StubServer.screen(conversation);
		StubServer.waitFor(() -> StubServer.count(list(talk)) == 3);
		// The conversation screen sets result code 60235 on itself. Handing that result back to
		// the list screen makes the list reload.
		assertEquals(60235, shadowOf(talk).getResultCode());
		shadowOf(screen).receiveResult(conversation, 60235, null);
		// Read now, but the conversation's load brought a new message.
		StubServer.waitFor(() -> StubServer.count(list) == 20
				&& StubServer.find(row(list, 0), TextView.class, "Sent the payment.") != null);
		assertEquals("1", ((TextView) row(list, 0).findViewById(R.id.message_row_badge)).getText().toString());
		// The reload starts again from page 1, so the list is back to 20 rows.
		assertEquals(1, WeShopMessageLastListView.getPage((WeShopMessageLastListView) screen.mainLayout.getChildAt(0)));
	}

	@Test
	public void aConversationRefreshesWithNewMessages() throws Exception {
		// The conversation is built directly from an intent, without the list screen.
		BaseActivity talk = StubServer.screen(new Intent().putExtra("ActionItem", action(0, 240, "&ToUID=42&ItemId=0")));
		StubServer.waitFor(() -> StubServer.count(list(talk)) == 3);
		// The search starts from the decor view, so views outside the main layout are found too.
		StubServer.find(talk.getWindow().getDecorView(), TextView.class, "Refresh").performClick();
		StubServer.waitFor(() -> StubServer.count(list(talk)) == 4);
		// The fourth row is the new message, prefixed with its sender's name.
		assertTrue(StubServer.find(row(list(talk), 3), TextView.class, "Bo Chen: Sent the payment.") != null);
	}

	@Test
	public void theFeedShowsRowsByImagesWhoseImagesAndLinksRunTheirActions() throws Exception {
		BaseActivity feed = StubServer.screen(new Intent().putExtra("ActionItem", action(0, 242, "")));
		ListView list = list(feed);
		// Collects each row's view type. The five rows cover types 0 to 3 and 5.
		StubServer.waitFor(() -> StubServer.count(list) == 5);
		int[] kinds = new int[5];
		for (int i = 0; i < 5; i++)
			kinds[i] = list.getAdapter().getItemViewType(i);
		assertEquals("[0, 1, 2, 3, 5]", java.util.Arrays.toString(kinds));

		// Child 4 of a feed row holds its images. A tap on one starts the image dialog with that
		// image's source id.
		ViewGroup one = (ViewGroup) row(list, 1);
		((ViewGroup) one.getChildAt(4)).getChildAt(0).performClick();
		Intent dialog = StubServer.started(feed);
		assertEquals(ImageViewDialogActivity.class.getName(), dialog.getComponent().getClassName());
		assertEquals("feed-1", dialog.getStringExtra("SourceID"));
		ViewGroup three = (ViewGroup) row(list, 2);
		((ViewGroup) three.getChildAt(4)).getChildAt(1).performClick();
		assertEquals("feed-3", StubServer.started(feed).getStringExtra("SourceID"));

		((View) StubServer.find(three, TextView.class, "Clay teapot 1").getParent()).performClick();
		assertEquals("2001", StubServer.lastAction().sourceId);
		((View) StubServer.find(row(list, 0), TextView.class, "Bo's workshop").getParent()).performClick();
		assertEquals("/module/Page.aspx?ID=1", StubServer.lastAction().pageUrl);
		// The author's name runs the user page action for that author.
		StubServer.find(three, TextView.class, "Bo Chen").performClick();
		assertEquals(200009, StubServer.lastAction().actionType);
		assertEquals("&hpUid=42", StubServer.lastAction().actionParam);
	}

	/** The row of follows on the user page the screen shows. */
	private static ViewGroup follows(BaseActivity screen) {
		return (ViewGroup) ((ViewGroup) ((ViewGroup) screen.mainLayout.getChildAt(0)).getChildAt(0)).getChildAt(4);
	}

	@Test
	public void aUsersPageOpensItsFollowsFiltersPageAndOptions() throws Exception {
		// actionType 200009 with an empty parameter opens a user page whose title is that user's
		// name.
		BaseActivity screen = StubServer.open(host, action(200009, 0, ""));
		View page = screen.mainLayout.getChildAt(0);
		assertEquals("Ann Lee", screen.titleText.getText().toString());
		assertTrue(StubServer.find(page, TextView.class, "Green tea every morning.") != null);
		assertEquals(2, follows(screen).getChildCount());

		// Each follow opens that user's page, with its name, signature and follows.
		String[][] users = { { "Bo Chen", "Teapots and clay." }, { "Cy Wu", "Gift boxes." } };
		// Each followed user's page shows one follow fewer: the first has one follow and the
		// second has none.
		for (int i = 0; i < 2; i++) {
			follows(screen).getChildAt(i).performClick();
			BaseActivity user = StubServer.screen(StubServer.started(screen));
			assertEquals(users[i][0], user.titleText.getText().toString());
			assertTrue(StubServer.find(user.mainLayout, TextView.class, users[i][1]) != null);
			assertEquals(1 - i, follows(user).getChildCount());
		}

		StubServer.find(page, TextView.class, "Posts").performClick();
		// Posts starts a list screen whose ListInfo extra already carries two entries.
		assertEquals(2, ((ListResult) StubServer.started(screen).getSerializableExtra("ListInfo")).entries.size());
		// My page opens the user's own page, with its own title and welcome text.
		StubServer.find(page, TextView.class, "My page").performClick();
		BaseActivity mine = StubServer.screen(StubServer.started(screen));
		assertEquals("Ann Lee's page", mine.titleText.getText().toString());
		assertTrue(StubServer.find(mine.mainLayout, TextView.class, "Welcome to my tea corner.") != null);
		StubServer.find(page, TextView.class, "Options").performClick();
		Intent options = StubServer.started(screen);
		assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
		// hasExtra plus a default of true ensures the false value was really set rather than
		// missing.
		assertTrue(options.hasExtra("HideAccount") && !options.getBooleanExtra("HideAccount", true));

		// With the host's layout as the target, ActionLaunchTask adds the user page inline as a
		// WeShopUserInfoView instead of starting a screen.
		new ActionLaunchTask(host, action(200009, 0, "&hpUid=1"), "&hpUid=1", -1, null, host.mainLayout,
				new RelativeLayout.LayoutParams(-1, -1)).execute();
		StubServer.waitFor(() -> host.mainLayout.getChildCount() == 1);
		assertTrue(host.mainLayout.getChildAt(0) instanceof WeShopUserInfoView);
	}

	@Test
	public void aFilterTheServerDoesNotKnowShowsItsMessage() throws Exception {
		// The server does not know filter 7, so it answers with a message shown in the alert
		// dialog screen.
		ActionHandler.performAction(host, action(232, 0, "FilterType=7"), null);
		Intent shown = StubServer.started(host);
		assertEquals(AlertDialogActivity.class.getName(), shown.getComponent().getClassName());
		assertEquals("There is no list 7.", shown.getStringExtra("Message"));
	}
}
