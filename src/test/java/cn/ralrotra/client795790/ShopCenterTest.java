/*
 * Robolectric tests of the shop screens opened by type-20 actions from a host screen. Subtype 11
 * is the phone login, 12 the personal center, 13 tracking and 14 evaluation. The open helper runs
 * an action through StubServer.open and returns the first child of the started screen's
 * mainLayout, cast to the view the test expects. Tests drive those views, wait on stub-server
 * replies with StubServer.waitFor, read toasts, and follow the ActionItem extras of started
 * intents. Login state lives in MyApplication.loginToken, so the phone a test logs in with decides
 * which order lists the server returns.
 */
package cn.ralrotra.client795790;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client795790.view.WeShopEvaluationView;
import cn.ralrotra.client795790.view.WeShopLoginView;
import cn.ralrotra.client795790.view.WeShopLogisticView;
import cn.ralrotra.client795790.view.WeShopPersonalCenterView;
import unnamed.ActionItem;
import unnamed.LogisticItem;
import unnamed.OrderData;
import unnamed.PickedPhoto;

/**
 * The shop's phone login, order lists, personal center, shipment tracking and evaluation on the
 * stub server (stubs/server/data/shopcenter.json), opened by actions 20/10-14 from a host screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCenterTest {

	private BaseActivity host;

	@Before
	public void setUp() throws Exception {
		host = StubServer.host();
	}

	private static ActionItem action(int subType, String param) {
		ActionItem item = new ActionItem();
		item.mainType = 20;
		item.subType = subType;
		item.actionParam = param;
		// Every action the tests build carries user id "9".
		item.userId = "9";
		return item;
	}

	private static ActionItem startedAction(BaseActivity activity) throws Exception {
		return (ActionItem) StubServer.started(activity).getSerializableExtra("ActionItem");
	}

	/** Runs the action and returns the view of the screen it starts. */
	private static <V extends View> V open(BaseActivity from, ActionItem item) throws Exception {
		// The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
		// at the caller's assignment.
		return (V) StubServer.open(from, item).mainLayout.getChildAt(0);
	}

	private static int rows(AbsListView list) {
		// The count is the adapter item count as the list reports it.
		return list.getCount();
	}

	private static void scrollToEnd(AbsListView list) {
		// The list is laid out at 480x800, the second-to-last row is selected, and it is measured
		// and laid out again so the list reaches its end. That loads the next page: the order list
		// goes from 21 to 26 rows, and the personal center from 20 to 25.
		list.layout(0, 0, 480, 800);
		list.setSelection(rows(list) - 2);
		list.measure(480 | View.MeasureSpec.EXACTLY, 800 | View.MeasureSpec.EXACTLY);
		list.layout(0, 0, 480, 800);
	}

	private static String toast() throws Exception {
		StubServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		String text = ShadowToast.getTextOfLatestToast().toString();
		// Resetting clears the toast, so the next call waits for a new one instead of returning
		// this one.
		ShadowToast.reset();
		return text;
	}

	@Test
	public void phoneLogin() throws Exception {
		WeShopLoginView view = open(host, action(11, ""));
		BaseActivity screen = WeShopLoginView.getActivity(view);
		// A seven-digit number is refused with a toast before any code is sent.
		WeShopLoginView.getPhoneInput(view).setText("1380000");
		WeShopLoginView.getSendButton(view).performClick();
		assertEquals(screen.getString(R.string.login_invalid_phone), toast());
		WeShopLoginView.getPhoneInput(view).setText("13800000000");
		WeShopLoginView.getSendButton(view).performClick();
		// The countdown text shows the server accepted the send.
		StubServer.waitFor(() -> WeShopLoginView.getSendButton(view).getText().toString().equals("Resend in 60s"));
		String[] code = new String[1];
		// The one-element array carries the code out of the lambda. The poll repeats until the
		// server's SMS endpoint reports a non-empty code.
		StubServer.waitFor(() -> !(code[0] = sms("13800000000")).isEmpty());
		// Putting "1" in front of the real code makes it wrong.
		WeShopLoginView.getCodeInput(view).setText("1" + code[0]);
		view.getChildAt(2).performClick();
		assertEquals("The code is wrong.", toast());
		WeShopLoginView.getCodeInput(view).setText(code[0]);
		// The finally block restores the server, so a failed assertion here cannot leave later
		// steps offline.
		StubServer.offline = true;
		try {
			view.getChildAt(2).performClick();
			assertEquals(screen.getString(R.string.network_error), toast());
		} finally {
			StubServer.offline = false;
		}
		view.getChildAt(2).performClick();
		StubServer.waitFor(screen::isFinishing);
		close(screen);
		// A successful login stores a token made of "T" followed by the phone number.
		assertTrue(MyApplication.loginToken.startsWith("T13800000000"));
	}

	/** The code the server "texted" to the phone. */
	private static String sms(String phone) throws Exception {
		URL url = new URL("http://127.0.0.1:" + StubServer.PORT + "/__sms.aspx?phone=" + phone);
		// The endpoint's first line is read as JSON, and its "code" field is returned.
		return new org.json.JSONObject(new Scanner(url.openStream()).nextLine()).getString("code");
	}

	/** Logs in by phone, with the code the server texted, on a new phone-login screen. */
	private void logIn(String phone) throws Exception {
		WeShopLoginView view = open(host, action(11, ""));
		WeShopLoginView.getPhoneInput(view).setText(phone);
		WeShopLoginView.getSendButton(view).performClick();
		String[] code = new String[1];
		StubServer.waitFor(() -> !(code[0] = sms(phone)).isEmpty());
		WeShopLoginView.getCodeInput(view).setText(code[0]);
		view.getChildAt(2).performClick();
		StubServer.waitFor(WeShopLoginView.getActivity(view)::isFinishing);
		close(WeShopLoginView.getActivity(view));
	}

	/**
	 * Takes the finished login screen's window away, as Android does when it destroys the screen.
	 * The resend countdown outlives the screen by a minute; on a window left in place its button
	 * is laid out again each second, and one such layout falling while Robolectric sets up the
	 * next test fails that test.
	 */
	private static void close(BaseActivity screen) {
		screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
	}

	@Test
	public void orderLinksAndOrderList() throws Exception {
		// This phone has no seller list, so the seller link (child 3) gives a failure toast. The
		// other phone gets three sold orders.
		logIn("13900000000");
		WeShopLoginView login = open(host, action(11, ""));
		BaseActivity screen = WeShopLoginView.getActivity(login);
		login.getChildAt(3).performClick();
		assertEquals(screen.getString(R.string.login_sellerlist_failed), toast());

		logIn("13800000000");
		login = open(host, action(11, ""));
		screen = WeShopLoginView.getActivity(login);
		login.getChildAt(3).performClick();
		// The action the login screen started is run from the host, and the list is the first
		// child of the view it opens.
		ListView sold = (ListView) ((ViewGroup) open(host, startedAction(screen))).getChildAt(0);
		StubServer.waitFor(() -> rows(sold) == 3);
		assertEquals("Green tea 1 x2", ((OrderData) sold.getAdapter().getItem(0)).title);
		login.getChildAt(4).performClick();
		ListView list = (ListView) ((ViewGroup) open(host, startedAction(screen))).getChildAt(0);
		StubServer.waitFor(() -> rows(list) == 21);
		scrollToEnd(list);
		StubServer.waitFor(() -> rows(list) == 26);
		// Row 1 is order 502, which starts subtype 14. The assertion joins the two values, so it
		// expects "14orderId=502".
		list.performItemClick(null, 1, 1);
		ActionItem order = startedAction(screen);
		assertEquals(14 + "orderId=502", order.subType + order.actionParam);
	}

	@Test
	public void personalCenter() throws Exception {
		WeShopPersonalCenterView view = open(host, action(12, "uid=7"));
		BaseActivity screen = WeShopPersonalCenterView.getContext(view);
		AbsListView list = WeShopPersonalCenterView.getListView(view);
		StubServer.waitFor(() -> rows(list) == 20);
		scrollToEnd(list);
		StubServer.waitFor(() -> rows(list) == 25);
		ViewGroup tabs = (ViewGroup) view.getChildAt(1);
		// Tab 1 shows its empty view for this user, and tab 2 shows a list of three rows.
		tabs.getChildAt(1).performClick();
		StubServer.waitFor(() -> WeShopPersonalCenterView.getEmptyView(view).getVisibility() == View.VISIBLE);
		tabs.getChildAt(2).performClick();
		StubServer.waitFor(() -> list.getVisibility() == View.VISIBLE && rows(list) == 3);
		((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0).performClick();
		assertEquals(2, startedAction(screen).subType);
		WeShopPersonalCenterView.getCounterLabel(view).performClick();
		// Clicking the counter follows the user: the counter becomes "Followers 1" and the hint
		// "Following".
		StubServer.waitFor(() -> WeShopPersonalCenterView.getCounterLabel(view).getText().toString().equals("Followers 1"));
		assertEquals("Following", WeShopPersonalCenterView.getHintLabel(view).getText().toString());
	}

	@Test
	public void personalCenterOfAnUnknownUserClosesTheLoadingDialogOnEachList() throws Exception {
		// User 99 is unknown to the server. Every one of the three tabs must still close its
		// loading dialog.
		WeShopPersonalCenterView view = open(host, action(12, "uid=99"));
		ViewGroup tabs = (ViewGroup) view.getChildAt(1);
		for (int tab = 0; tab < 3; tab++) {
			tabs.getChildAt(tab).performClick();
			StubServer.waitFor(() -> !WeShopPersonalCenterView.getLoadingDialog(view).isShowing());
		}
	}

	@Test
	public void tracking() throws Exception {
		WeShopLogisticView view = open(host, action(13, ""));
		ListView options = (ListView) view.getChildAt(0);
		StubServer.waitFor(() -> rows(options) == 20);
		// The first option loads four tracking entries for that shipment.
		options.getAdapter().getView(0, null, options).performClick();
		StubServer.waitFor(() -> WeShopLogisticView.getAdapter(view).getCount() == 4);
		String labels = "";
		for (int i = 0; i < 4; i++)
			labels += ((LogisticItem) WeShopLogisticView.getAdapter(view).getItem(i)).display + "|";
		// Today, yesterday, the same day again (no label), three days ago (its date).
		assertTrue(labels, labels.matches("Today\\|Yesterday\\|\\|\\d\\d-\\d\\d\\|"));
		// The total elapsed time in transit must read 2 or 3 days and some hours.
		assertTrue(WeShopLogisticView.getTotalView(view).getText().toString().matches("In transit for [23] days \\d+ hours"));
		// The third option belongs to an order that has not shipped, and the server reply is shown
		// in a dialog.
		options.getAdapter().getView(2, null, options).performClick();
		assertTrue(shadowOf(StubServer.dialog()).getMessage().toString().contains("not been shipped"));
	}

	@Test
	public void evaluation() throws Exception {
		WeShopEvaluationView view = open(host, action(14, "orderId=502"));
		BaseActivity screen = WeShopEvaluationView.getActivity(view);
		View submit = ((ViewGroup) WeShopEvaluationView.getLayoutBelowPics(view)).getChildAt(0);
		// 141 NUL characters, each replaced by 'x', make a message one over the limit, so the
		// counter reads -1 and submitting is refused with a toast.
		WeShopEvaluationView.getMessageEdit(view).setText(new String(new char[141]).replace('\0', 'x'));
		assertEquals("-1 characters left", WeShopEvaluationView.getCounterText(view).getText().toString());
		submit.performClick();
		assertEquals(screen.getString(R.string.evaluation_cannot_submit), toast());
		WeShopEvaluationView.getAddPicView(view).performClick();
		Intent picker = StubServer.started(screen);
		// The add-picture view starts a picker action of type 200007.
		assertEquals(200007, ((ActionItem) picker.getSerializableExtra("ActionItem")).actionType);
		ArrayList<Parcelable> pics = new ArrayList<Parcelable>();
		for (int i = 0; i < 2; i++) {
			File file = File.createTempFile("pic", ".jpg");
			// Each picked photo is a temporary file holding three bytes.
			Files.write(file.toPath(), new byte[] { 1, 2, 3 });
			pics.add(new PickedPhoto(file.getPath()));
		}
		// Result code 50000 with the SelectedPics list shows the picture grid and uploads both
		// files.
		shadowOf(screen).receiveResult(picker, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", pics));
		assertEquals(View.VISIBLE, WeShopEvaluationView.getPicGrid(view).getVisibility());
		StubServer.waitFor(() -> WeShopEvaluationView.getUploadedPics(view).size() == 2);
		WeShopEvaluationView.getMessageEdit(view).setText("Lovely tea");
		submit.performClick();
		StubServer.waitFor(screen::isFinishing);
		// After a successful submit the screen finishes with result code 60235.
		assertEquals(60235, shadowOf(screen).getResultCode());
		// The order is finished now: the server refuses a second evaluation.
		WeShopEvaluationView again = open(host, action(14, "orderId=502"));
		WeShopEvaluationView.getMessageEdit(again).setText("Again");
		((ViewGroup) WeShopEvaluationView.getLayoutBelowPics(again)).getChildAt(0).performClick();
		assertEquals("Order 502 cannot be evaluated now.", shadowOf(StubServer.dialog()).getMessage().toString());
	}
}
