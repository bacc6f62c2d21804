package cn.ralrotra.client795790;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client795790.view.WeShopOrderSubmitView;
import cn.ralrotra.client795790.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client795790.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client795790.view.WeShopReceiverAddressMgtView;
import unnamed.ActionHandler;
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

	private BaseActivity host;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		host = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
		AppConfig.loginString = get("/passport/UserLogin.aspx?u=alice&p=secret1").getString("LoginStr");
	}

	private JSONObject get(String path) throws Exception {
		return new JSONObject(new String(HttpRequester.request(host, AppConfig.getBaseUrl(host, "")
				+ path + AppConfig.getCommonParams(host), 0, false, true), "UTF-8"));
	}

	/** Saves an address in Hangzhou, Xihu for alice on the server. */
	private ReceiverAddress saved(String name) throws Exception {
		get("/weshop/user/WsReceiverAdd.aspx?Province=11&City=1101&District=110101&postCode=310000"
				+ "&address=Lake+Rd&mobileNumber=138&IsDefault=false&receiverName=" + name);
		return last();
	}

	private ReceiverAddress last() throws Exception {
		java.util.ArrayList list = AppUtil.getReceivers(host).a;
		return (ReceiverAddress) list.get(list.size() - 1);
	}

	private static Intent started(BaseActivity activity) throws Exception {
		final Intent[] next = new Intent[1];
		StubServer.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	private static BaseActivity screen(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private BaseActivity screen(int actionType, ReceiverAddress address) {
		ActionItem item = new ActionItem();
		item.actionType = actionType;
		return screen(new Intent(host, BaseActivity.class).putExtra("ActionItem", item)
				.putExtra("ReceiverInfo", address));
	}

	private static <T> T view(BaseActivity screen) {
		return (T) screen.mainLayout.getChildAt(0);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** The order of one Green tea 1 (12.50), loaded. */
	private WeShopOrderSubmitView order() throws Exception {
		ActionItem item = new ActionItem();
		item.mainType = 20;
		item.subType = 3;
		item.sourceId = "1101";
		ActionHandler.performAction(host, item, null);
		WeShopOrderSubmitView order = view(screen(started(host)));
		StubServer.waitFor(() -> WeShopOrderSubmitView.q(order) != null);
		return order;
	}

	private static void assertTotal(WeShopOrderSubmitView order, String total) throws Exception {
		String prefix = order.getContext().getString(R.string.order_total_label);
		StubServer.waitFor(() -> text(WeShopOrderSubmitView.q(order)).equals(prefix + total));
	}

	/** Types a quantity into the quantity dialog; returns the dialog's OK button. */
	private static View quantity(WeShopOrderSubmitView order, String quantity) {
		WeShopOrderSubmitView.r(order).performClick();
		ViewGroup column = (ViewGroup) ((ViewGroup) WeShopOrderSubmitView.j(order)
				.findViewById(android.R.id.content)).getChildAt(0);
		((EditText) column.getChildAt(0)).setText(quantity);
		return ((ViewGroup) column.getChildAt(1)).getChildAt(0);
	}

	@Test
	public void confirmOrder() throws Exception {
		WeShopOrderSubmitView order = order();
		BaseActivity screen = WeShopOrderSubmitView.a(order);
		assertEquals("1", text(WeShopOrderSubmitView.r(order)));
		assertTotal(order, "12.50");
		WeShopOrderSubmitView.w(order).performClick();
		Intent add = started(screen);
		assertEquals(211, ((ActionItem) add.getSerializableExtra("ActionItem")).actionType);
		assertTrue(add.getBooleanExtra("IsFirst", false));
		ReceiverAddress address = saved("Ann");
		shadowOf(screen).receiveResult(add, 10003, new Intent().putExtra("ReceiverInfo", address));
		assertEquals("Zhejiang Hangzhou Xihu Lake Rd", text(WeShopOrderSubmitView.t(order)));
		assertTotal(order, "18.50");
		quantity(order, "3").performClick();
		assertTotal(order, "41.50");
		assertEquals("3", text(WeShopOrderSubmitView.r(order)));
		quantity(order, "6");
		assertEquals(screen.getString(R.string.exceed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pickSavedAddress() throws Exception {
		saved("Ann");
		WeShopOrderSubmitView order = order();
		BaseActivity screen = WeShopOrderSubmitView.a(order);
		WeShopOrderSubmitView.w(order).performClick();
		Intent listIntent = started(screen);
		BaseActivity list = screen(listIntent);
		WeShopReceiverAddressMgtView mgt = view(list);
		WeShopReceiverAddressMgtView.getAddButton(mgt).performClick();
		Intent add = started(list);
		saved("Bob");
		shadowOf(list).receiveResult(add, 10003, new Intent());
		ListView rows = WeShopReceiverAddressMgtView.getReceiverListView(mgt);
		StubServer.waitFor(() -> rows.getAdapter().getCount() == 2);
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.recv_item_select).performClick();
		assertEquals(10002, shadowOf(list).getResultCode());
		shadowOf(screen).receiveResult(listIntent, 10002, shadowOf(list).getResultIntent());
		assertEquals("Bob", text(WeShopOrderSubmitView.v(order)));
	}

	/** Opens the region picker from the editor; returns its first level. */
	private static BaseActivity picker(BaseActivity editor) throws Exception {
		WeShopReceiverAddressAddView form = view(editor);
		((View) WeShopReceiverAddressAddView.getProvinceView(form).getParent()).performClick();
		return screen(started(editor));
	}

	private static void tap(BaseActivity level, int row) {
		ListView list = view(level);
		list.getAdapter().getView(row, null, list).performClick();
	}

	private static void rejects(View save, int message) {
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
		rejects(save, R.string.no_select_address_error);
		BaseActivity provinces = picker(editor);
		tap(provinces, 0);
		Intent toCities = started(provinces);
		BaseActivity cities = screen(toCities);
		tap(cities, 1);
		Intent toDistricts = started(cities);
		BaseActivity districts = screen(toDistricts);
		tap(districts, 2);
		shadowOf(cities).receiveResult(toDistricts, 10000, shadowOf(districts).getResultIntent());
		shadowOf(provinces).receiveResult(toCities, 10000, shadowOf(cities).getResultIntent());
		shadowOf(editor).receiveResult(shadowOf(provinces).getIntent(), 10000,
				shadowOf(provinces).getResultIntent());
		assertEquals("Xihu", text(WeShopReceiverAddressAddView.getDistrictView(form)));
		rejects(save, R.string.input_address_error);
		WeShopReceiverAddressAddView.getAddressInput(form).setText("Lake Rd");
		rejects(save, R.string.input_receiver_name_error);
		WeShopReceiverAddressAddView.getReceiverNameInput(form).setText("Ann");
		rejects(save, R.string.input_mobile_error);
		WeShopReceiverAddressAddView.getMobileInput(form).setText("138");
		rejects(save, R.string.input_postcode_error);
		WeShopReceiverAddressAddView.getPostCodeInput(form).setText("310000");
		save.performClick();
		StubServer.waitFor(() -> shadowOf(editor).getResultCode() == 10003);
		ReceiverAddress added = (ReceiverAddress) shadowOf(editor).getResultIntent()
				.getSerializableExtra("ReceiverInfo");
		assertEquals(last().id, added.id);
		assertEquals("Zhejiang Hangzhou Xihu Lake Rd", last().fullAddress);
	}

	@Test
	public void editAddress() throws Exception {
		BaseActivity detail = screen(200004, saved("Ann"));
		WeShopReceiverAddressDetailView shown = view(detail);
		shown.getChildAt(7).performClick();
		Intent toEditor = started(detail);
		BaseActivity editor = screen(toEditor);
		WeShopReceiverAddressAddView form = view(editor);
		WeShopReceiverAddressAddView.getReceiverNameInput(form).setText("Carol");
		form.getChildAt(6).performClick();
		StubServer.waitFor(() -> shadowOf(editor).getResultCode() == 10001);
		shadowOf(detail).receiveResult(toEditor, 10001, shadowOf(editor).getResultIntent());
		assertEquals("Carol", text(WeShopReceiverAddressDetailView.getReceiverNameView(shown)));
		assertEquals("Carol", last().receiverName);
	}

	@Test
	public void deleteAddress() throws Exception {
		saved("Ann");
		ReceiverAddress bob = saved("Bob");
		BaseActivity detail = screen(200004, bob);
		((ViewGroup) view(detail)).getChildAt(8).performClick();
		StubServer.waitFor(() -> shadowOf(detail).getResultCode() == 10003);
		assertTrue(last().isDefault);
		bob.id = 99;
		((ViewGroup) view(screen(200004, bob))).getChildAt(8).performClick();
		StubServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("There is no address 99.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void regionPicker() throws Exception {
		BaseActivity provinces = picker(screen(211, null));
		tap(provinces, 0);
		BaseActivity zhejiang = screen(started(provinces));
		assertEquals(3, ((ListView) view(zhejiang)).getAdapter().getCount());
		tap(zhejiang, 0);
		assertTrue(zhejiang.isFinishing());
		tap(provinces, 1);
		BaseActivity jiangsu = screen(started(provinces));
		tap(jiangsu, 1);
		StubServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(jiangsu.getString(R.string.msg_empty_city),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
