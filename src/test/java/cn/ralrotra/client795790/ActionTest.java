/*
 * Drives form and result actions from a host activity against StubServer and checks the screens,
 * dialogs and intents they produce. Each test builds an ActionItem through action, then either
 * opens it as a full screen with open or runs it directly through ActionHandler.performAction.
 * Views that fill after a server reply are checked inside StubServer.waitFor. Intents a screen
 * starts are read back with StubServer.started. setUp replaces the host before every test.
 */
package cn.ralrotra.client795790;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client795790.component.LayoutRelative;
import cn.ralrotra.client795790.view.ActionView;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActionLoadTask;
import unnamed.EditLayout;
import unnamed.FormResult;

@RunWith(RobolectricTestRunner.class)
public class ActionTest {

	/**
	 * Activity from which every action in these tests is launched.
	 */
	private BaseActivity host;

	@Before
	public void setUp() throws Exception {
		host = StubServer.host();
	}

	/**
	 * Builds the smallest item the action code is given here: mainType and actionId vary per test,
	 * and zid is always 1.
	 */
	private static ActionItem action(int mainType, int actionId) {
		ActionItem item = new ActionItem();
		item.mainType = mainType;
		item.zid = 1;
		item.actionId = actionId;
		return item;
	}

	/** Runs the action from the host and builds the screen it starts. */
	private BaseActivity open(int mainType, int actionId) throws Exception {
		return StubServer.open(host, action(mainType, actionId));
	}

	@Test
	public void formOpensAsScreenAndInline() throws Exception {
		// The checked reply box and the text colour are the form's state as first loaded, before
		// the user touches anything.
		BaseActivity screen = open(3, 1);
		assertEquals("Feedback (0 received)", screen.titleText.getText().toString());
		assertTrue(StubServer.find(screen.mainLayout, TextView.class, "Tell us what you think of the app.") != null);
		CheckBox reply = StubServer.find(screen.mainLayout, CheckBox.class, "Reply to me by mail");
		assertTrue(reply.isChecked());
		// Dark text on the white content area.
		assertTrue(android.graphics.Color.red(reply.getCurrentTextColor()) < 0x80);
		assertTrue(StubServer.find(screen.mainLayout, TextView.class, "Send") != null);

		// The second form is loaded inline: ActionLoadTask fills the given LayoutRelative instead
		// of starting a screen, so the test waits until the box holds exactly one child.
		LayoutRelative box = new LayoutRelative(host);
		new ActionLoadTask(host, action(3, 2), "", 0, -1, null, box,
				new RelativeLayout.LayoutParams(-1, -1)).execute();
		StubServer.waitFor(() -> box.getChildCount() == 1);
		assertTrue(StubServer.find(box, CheckBox.class, "Green") != null);
		// With no screen of its own, the inline form sets its title on the host.
		assertEquals("Poll", host.titleText.getText().toString());
	}

	@Test
	public void formValuesReachTheServerAndItsReplyIsShown() throws Exception {
		BaseActivity screen = open(3, 1);
		// Passing null as the label finds the form's first text field; "Hello there" is 11
		// characters, the count the server's reply repeats.
		StubServer.find(screen.mainLayout, EditText.class, null).setText("Hello there");
		StubServer.find(screen.mainLayout, TextView.class, "Send").performClick();
		Intent message = StubServer.started(screen);
		assertEquals("Thank you! We received your 11-character message and will reply by mail.",
				message.getStringExtra("Message"));
		// Handing the message screen's ResultCode extra back to the form makes it load again, and
		// the count in the title goes from 0 to 1.
		screen.onActivityResult(60234, message.getIntExtra("ResultCode", 0), null);
		StubServer.waitFor(() -> "Feedback (1 received)".equals(screen.titleText.getText().toString()));
	}

	@Test
	public void textRowCountsUpTo140AndCutsTheRest() throws Exception {
		BaseActivity screen = open(3, 1);
		EditLayout row = StubServer.find(screen.mainLayout, EditLayout.class, null);
		row.inputField.setText("abc");
		assertEquals("3 characters", row.counterView.getText().toString());
		assertEquals(screen.getResources().getColor(R.color.h_gray), row.counterView.getCurrentTextColor());
		// new char[150] holds 150 NUL characters, and replace turns them into 150 'x'; the field
		// keeps 140, and at the limit the counter turns from gray to opaque red.
		row.inputField.setText(new String(new char[150]).replace('\0', 'x'));
		assertEquals(140, row.inputField.getText().length());
		assertEquals("140 characters", row.counterView.getText().toString());
		assertEquals(0xFFFF0000, row.counterView.getCurrentTextColor());
	}

	@Test
	public void failedLoadOffersRetryAndCancel() throws Exception {
		BaseActivity screen = open(3, 1);
		// Reaches the item the form's ActionView loaded, so the test can change where later loads
		// go.
		ActionView view = StubServer.find(screen.mainLayout, ActionView.class, null);
		ActionItem item = ActionView.getActionItem(view);
		// An address the load cannot reach, so the reload that result code 2 starts ends in an
		// error dialog.
		item.baseUrl = "http://127.0.0.1:1";
		screen.onActivityResult(60234, 2, null);
		AlertDialog first = StubServer.dialog();
		// baseUrl is reset before the positive button is pressed, so the retried load succeeds and
		// the Send button appears again.
		item.baseUrl = "";
		first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StubServer.waitFor(() -> StubServer.find(view, TextView.class, "Send") != null);

		item.baseUrl = "http://127.0.0.1:1";
		screen.onActivityResult(60234, 2, null);
		// The second failure opens a new dialog, which the comparison with the first tells apart;
		// its negative button finishes the screen.
		StubServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		StubServer.waitFor(screen::isFinishing);
	}

	@Test
	public void failedResultOffersItsActionsRetryAndExit() throws Exception {
		BaseActivity screen = open(3, 2);
		// Checking Red and pressing Vote sends the choice and starts a message screen with the
		// server's reply.
		StubServer.find(screen.mainLayout, CheckBox.class, "Red").setChecked(true);
		StubServer.find(screen.mainLayout, TextView.class, "Vote").performClick();
		assertEquals("You voted for Red.", StubServer.started(screen).getStringExtra("Message"));
		// Loading again after the vote fails with the server's text as the dialog title, and the
		// items list the server's own action before Retry and Exit.
		screen.onActivityResult(60234, 2, null);
		AlertDialog dialog = StubServer.dialog();
		ShadowAlertDialog choices = shadowOf(dialog);
		assertEquals("You have voted already.", choices.getTitle().toString());
		assertEquals("See results", choices.getItems()[0].toString());
		assertEquals("Retry", choices.getItems()[1].toString());
		assertEquals("Exit", choices.getItems()[2].toString());
		// Item 0 runs the offered action, a message with the single vote; item 2 finishes the
		// screen.
		choices.clickOnItem(0);
		assertEquals("1 votes: Red 1, Green 0, Blue 0", StubServer.started(screen).getStringExtra("Message"));
		choices.clickOnItem(2);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void resultRunsOneActionOffersSeveralAndReportsNone() throws Exception {
		// Run straight from the host: the first result starts a screen carrying a FormResult for
		// the feedback form, the second hands over three actions, and the third only shows a
		// message.
		ActionHandler.performAction(host, action(4, 110), null);
		assertEquals("Feedback (0 received)",
				((FormResult) StubServer.started(host).getSerializableExtra("ApiFormShowList")).title);

		ActionHandler.performAction(host, action(4, 111), null);
		FormResult offered = (FormResult) StubServer.started(host).getSerializableExtra("ApiFormShowList");
		assertEquals(3, offered.actions.size());
		assertEquals("Take the poll", ((ActionItem) offered.actions.get(1)).title);

		ActionHandler.performAction(host, action(4, 112), null);
		assertEquals("There is nothing new in News.", StubServer.started(host).getStringExtra("Message"));
	}

	@Test
	public void actionListEntryRunsItsAction() throws Exception {
		// Opened as a screen, the result with three actions lists them as rows, and tapping one
		// runs that action.
		BaseActivity screen = open(4, 111);
		StubServer.find(screen.mainLayout, TextView.class, "Poll results").performClick();
		assertEquals("0 votes: Red 0, Green 0, Blue 0", StubServer.started(screen).getStringExtra("Message"));
	}

	@Test
	public void unknownFormShowsTheServersMessage() throws Exception {
		// A form the server does not know still starts a screen, with the server's error text as
		// its Message.
		ActionHandler.performAction(host, action(3, 99), null);
		assertEquals("There is no form 99.", StubServer.started(host).getStringExtra("Message"));
	}
}
