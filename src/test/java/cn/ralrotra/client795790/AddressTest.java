/*
 * Walks the shop order confirmation and the receiver address screens against StubServer as a
 * logged-in user, checking totals, validation toasts, result codes and what the server stores.
 * setUp logs in and keeps the returned LoginStr in AppConfig.loginString before any other request
 * is made. saved creates addresses directly on the server, and last reads the newest one back, so
 * screens can be compared with the server's list. Screens do not return to one another by
 * themselves: back replays a finished screen's request intent, result code and result intent into
 * the screen that opened it.
 */
package cn.ralrotra.client795790;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.ralrotra.client795790.StubServer.waitFor;
import static cn.ralrotra.client795790.view.WeShopOrderSubmitView.*;
import static cn.ralrotra.client795790.view.WeShopReceiverAddressAddView.*;
import static cn.ralrotra.client795790.view.WeShopReceiverAddressMgtView.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client795790.view.WeShopOrderSubmitView;
import cn.ralrotra.client795790.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client795790.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client795790.view.WeShopReceiverAddressMgtView;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.AppUtil;
import unnamed.HttpRequester;
import unnamed.ReceiverAddress;

/**
 * The order confirmation, the receiver addresses and the region picker on the stub server
 * (stubs/server/data/receivers.json), logged in as alice.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	/**
	 * Activity used as the context for requests and as the starting point for screens.
	 */
	private BaseActivity host;

	@Before
	public void setUp() throws Exception {
		host = StubServer.host();
		AppConfig.loginString = get("/passport/UserLogin.aspx?u=alice&p=secret1").getString("LoginStr");
	}

	private JSONObject get(String path) throws Exception {
		// The URL is the base address, then the path, then the common parameters; the raw reply is
		// decoded as UTF-8 and parsed as one JSON object, so a reply that is not JSON throws.
		return new JSONObject(new String(HttpRequester.request(host, AppConfig.getBaseUrl(host, "")
				+ path + AppConfig.getCommonParams(host), 0, false, true), "UTF-8"));
	}

	/** Saves an address in Hangzhou, Xihu on the server. */
	private ReceiverAddress saved(String name) throws Exception {
		get("/weshop/user/WsReceiverAdd.aspx?Province=11&City=1101&District=110101&postCode=3"
				+ "&address=Lake+Rd&mobileNumber=138&receiverName=" + name);
		// Reads the new address back from the list instead of from the add reply, taking the last
		// entry as the newest.
		return last();
	}

	private ReceiverAddress last() throws Exception {
		// On an empty list get(size - 1) becomes get(-1) and throws IndexOutOfBoundsException.
		java.util.ArrayList list = AppUtil.getReceivers(host).receivers;
		return (ReceiverAddress) list.get(list.size() - 1);
	}

	private static void ended(BaseActivity screen, int code) throws Exception {
		// Saves and deletes finish only after a server reply, so the test polls until the activity
		// has set the expected result code.
		waitFor(() -> shadowOf(screen).getResultCode() == code);
	}

	private BaseActivity screen(int actionType, ReceiverAddress address) {
		ActionItem item = new ActionItem();
		// Only actionType is set; 211 opens the add form and 200004 the detail view in these
		// tests, and the address, null for a new one, travels in the ReceiverInfo extra.
		item.actionType = actionType;
		return StubServer.screen(new Intent(host, BaseActivity.class).putExtra("ActionItem", item)
				.putExtra("ReceiverInfo", address));
	}

	private static <T> T view(BaseActivity screen) {
		// Unchecked cast: T is taken from the caller's variable, so a wrong type fails only with
		// ClassCastException at that assignment.
		return (T) screen.mainLayout.getChildAt(0);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** One Green tea 1 (12.50). */
	private WeShopOrderSubmitView order() throws Exception {
		ActionItem item = new ActionItem();
		item.mainType = 20;
		item.subType = 3;
		item.sourceId = "1101";
		WeShopOrderSubmitView order = view(StubServer.open(host, item));
		// The total view exists only once the order page has loaded, so waiting for it marks the
		// end of the load.
		waitFor(() -> getTotalText(order) != null);
		return order;
	}

	private static void assertTotal(WeShopOrderSubmitView order, String total) throws Exception {
		// The expected text is the localized label followed by the amount, for example the label
		// then "12.50".
		String shown = order.getContext().getString(R.string.order_total_label) + total;
		waitFor(() -> text(getTotalText(order)).equals(shown));
	}

	private static View quantity(WeShopOrderSubmitView order, String quantity) {
		// Opens the quantity dialog, types into the first child of its column and returns the
		// first child of the second row, the button callers click to confirm.
		getQuantityText(order).performClick();
		ViewGroup column = (ViewGroup) ((ViewGroup) getQuantityDialog(order)
				.findViewById(android.R.id.content)).getChildAt(0);
		((EditText) column.getChildAt(0)).setText(quantity);
		return ((ViewGroup) column.getChildAt(1)).getChildAt(0);
	}

	@Test
	public void confirmOrder() throws Exception {
		WeShopOrderSubmitView order = order();
		BaseActivity screen = getActivity(order);
		assertEquals("1", text(getQuantityText(order)));
		assertTotal(order, "12.50");
		getNoAddressText(order).performClick();
		Intent add = StubServer.started(screen);
		assertEquals(211, ((ActionItem) add.getSerializableExtra("ActionItem")).actionType);
		assertTrue(add.getBooleanExtra("IsFirst", false));
		ReceiverAddress address = saved("Ann");
		// Replays the add screen finishing with 10003 and the saved address, as addAddress shows
		// the editor does on a save.
		shadowOf(screen).receiveResult(add, 10003, new Intent().putExtra("ReceiverInfo", address));
		assertEquals("Zhejiang Hangzhou Xihu Lake Rd", text(getAddressText(order)));
		assertTotal(order, "18.50");
		quantity(order, "3").performClick();
		assertTotal(order, "41.50");
		assertEquals("3", text(getQuantityText(order)));
		// A quantity of 6 brings the exceed toast as soon as it is typed, with no confirm click.
		quantity(order, "6");
		assertEquals(screen.getString(R.string.exceed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pickSavedAddress() throws Exception {
		saved("Ann");
		WeShopOrderSubmitView order = order();
		getNoAddressText(order).performClick();
		// With one address already saved, the empty address row opens the address list instead of
		// the add form.
		BaseActivity screen = getActivity(order), list = StubServer.screen(StubServer.started(screen));
		WeShopReceiverAddressMgtView mgt = view(list);
		// Saved while the list is open, so it appears only after the add screen returns 10003 and
		// the list reloads, giving two rows.
		saved("Bob");
		getAddButton(mgt).performClick();
		shadowOf(list).receiveResult(StubServer.started(list), 10003, new Intent());
		ListView rows = getReceiverListView(mgt);
		waitFor(() -> rows.getAdapter().getCount() == 2);
		// Selecting the second row ends the list with 10002, and back hands that address to the
		// order screen.
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.recv_item_select).performClick();
		ended(list, 10002);
		back(list, screen);
		assertEquals("Bob", text(getReceiverNameText(order)));
	}

	private static BaseActivity picker(BaseActivity editor) throws Exception {
		// The province label's parent row takes the tap and starts the first picker level, which
		// is then built from the started intent.
		WeShopReceiverAddressAddView form = view(editor);
		((View) getProvinceView(form).getParent()).performClick();
		return StubServer.screen(StubServer.started(editor));
	}

	private static void tap(BaseActivity level, int row) {
		ListView list = view(level);
		// getView with no recycled view builds the row, and clicking it runs the same handler a
		// tap would.
		list.getAdapter().getView(row, null, list).performClick();
	}

	private static BaseActivity next(BaseActivity level, int row) throws Exception {
		tap(level, row);
		return StubServer.screen(StubServer.started(level));
	}

	private static void back(BaseActivity from, BaseActivity to) {
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(),
				shadowOf(from).getResultIntent());
	}

	private static void rejects(View save, int message) {
		// Exactly one new toast must appear per rejected save, and it must carry the expected
		// message.
		int before = ShadowToast.shownToastCount();
		save.performClick();
		assertEquals(before + 1, ShadowToast.shownToastCount());
		assertEquals(save.getContext().getString(message), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void addAddress() throws Exception {
		BaseActivity editor = screen(211, null);
		WeShopReceiverAddressAddView form = view(editor);
		View save = form.getChildAt(6);
		// Each save attempt is refused for the next missing field in turn: region, address,
		// receiver name, mobile, then post code.
		rejects(save, R.string.no_select_address_error);
		BaseActivity provinces = picker(editor), cities = next(provinces, 0), districts = next(cities, 1);
		tap(districts, 2);
		// Results are handed up by hand, innermost level first, so the editor learns the district
		// only after all three levels have returned.
		back(districts, cities);
		back(cities, provinces);
		back(provinces, editor);
		assertEquals("Xihu", text(getDistrictView(form)));
		rejects(save, R.string.input_address_error);
		getAddressInput(form).setText("Lake Rd");
		rejects(save, R.string.input_receiver_name_error);
		getReceiverNameInput(form).setText("Ann");
		rejects(save, R.string.input_mobile_error);
		getMobileInput(form).setText("138");
		rejects(save, R.string.input_postcode_error);
		getPostCodeInput(form).setText("310000");
		save.performClick();
		// A new address ends with 10003 and returns the stored entry, whose id matches the newest
		// one on the server.
		ended(editor, 10003);
		assertEquals(last().id, ((ReceiverAddress) shadowOf(editor).getResultIntent()
				.getSerializableExtra("ReceiverInfo")).id);
		assertEquals("Zhejiang Hangzhou Xihu Lake Rd", last().fullAddress);
	}

	@Test
	public void editAddress() throws Exception {
		BaseActivity detail = screen(200004, saved("Ann"));
		WeShopReceiverAddressDetailView shown = view(detail);
		// Child 7 of the detail view starts the editor for the shown address.
		shown.getChildAt(7).performClick();
		BaseActivity editor = StubServer.screen(StubServer.started(detail));
		WeShopReceiverAddressAddView form = view(editor);
		getReceiverNameInput(form).setText("Carol");
		form.getChildAt(6).performClick();
		// Editing ends with 10001 rather than the 10003 of an add; once back runs, the detail view
		// shows the new name.
		ended(editor, 10001);
		back(editor, detail);
		assertEquals("Carol", text(WeShopReceiverAddressDetailView.getReceiverNameView(shown)));
		assertEquals("Carol", last().receiverName);
	}

	@Test
	public void deleteAddress() throws Exception {
		saved("Ann");
		ReceiverAddress bob = saved("Bob");
		BaseActivity detail = screen(200004, bob);
		((ViewGroup) view(detail)).getChildAt(8).performClick();
		ended(detail, 10003);
		assertTrue(last().isDefault);
		// An id the server does not hold makes the delete fail, and the server's message appears
		// in a dialog.
		bob.id = 99;
		((ViewGroup) view(screen(200004, bob))).getChildAt(8).performClick();
		assertEquals("There is no address 99.", shadowOf(StubServer.dialog()).getMessage().toString());
	}

	@Test
	public void regionPicker() throws Exception {
		BaseActivity provinces = picker(screen(211, null));
		BaseActivity zhejiang = next(provinces, 0);
		assertEquals(3, ((ListView) view(zhejiang)).getAdapter().getCount());
		tap(zhejiang, 0);
		// This row ends the city level at once, while row 1 in addAddress opened a district level.
		assertTrue(zhejiang.isFinishing());
		BaseActivity jiangsu = next(provinces, 1);
		tap(jiangsu, 1);
		// In the second province, row 1 shows the empty-city message in a dialog instead.
		assertEquals(jiangsu.getString(R.string.msg_empty_city), shadowOf(StubServer.dialog()).getMessage().toString());
	}
}
