/*
 * Robolectric tests drive the account and option screens end to end against StubServer: each test
 * opens a screen by running an ActionItem of a given mainType from a host activity, types into
 * fields, taps buttons and waits for toasts, finishing or started intents. They cover login and
 * registration with the stored login preferences, username and password changes, the targets of
 * the account and option menus, local notification settings and the service restarts they cause,
 * and the update check's three outcomes. Several tests also assert that no requested URL carries a
 * password.
 */
package cn.ralrotra.client795790;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private BaseActivity host;

	@Before
	public void setUp() throws Exception {
		// AppConfig.loginString is static and outlives a test, so it is cleared to start each test
		// logged out.
		AppConfig.loginString = "";
		host = StubServer.host();
	}

	/** Runs an action of the mainType from the host and builds the screen it opens. */
	private <T extends Activity> T open(int mainType, Class<T> type) throws Exception {
		// Only mainType is set; the numbers used here are 30 login, 31 register, 32 options, 33
		// account menu and 35 update check.
		ActionItem item = new ActionItem();
		item.mainType = mainType;
		ActionHandler.performAction(host, item, null);
		return StubServer.next(host, type).get();
	}

	/** Types the texts into the two fields and taps the button. */
	private static void submit(Activity a, int field1, String text1, int field2, String text2, int button) {
		((EditText) a.findViewById(field1)).setText(text1);
		((EditText) a.findViewById(field2)).setText(text2);
		// The click starts the screen's submit; any reply comes back later, so callers then wait
		// for a result or settle.
		a.findViewById(button).performClick();
	}

	private static void waitForToast(String text) throws Exception {
		// Waits until the latest toast's text equals the expected text; an earlier toast with
		// other text does not count.
		StubServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Gives a request that was (or was not) sent the time to come back. */
	private static void settle() throws Exception {
		// A fixed 700 ms pause lets a background request come back, then idling the main looper
		// runs what it posted to the UI thread, so a check that nothing happened is made after any
		// reply would have arrived.
		Thread.sleep(700);
		ShadowLooper.idleMainLooper();
	}

	/** Each request that carried a password posted it: no URL the app asked for holds one. */
	private static void noPasswordInUrls() {
		// Iterating a copy keeps a request added by a background thread from disturbing the loop.
		for (String url : new ArrayList<String>(StubServer.requested))
			assertFalse(url, url.contains("PassWord=") || url.contains("&p="));
	}

	private SharedPreferences login() {
		// Login state is read from the "login" preferences: loginstr, username and password.
		return host.getSharedPreferences("login", 0);
	}

	private LoginActivity logIn(String user, String password) throws Exception {
		LoginActivity login = open(30, LoginActivity.class);
		submit(login, R.id.login_username, user, R.id.login_password, password, R.id.login_submit);
		return login;
	}

	@Test
	public void loginRefusesEmptyFieldsShowsTheRejectionAndStoresTheLogin() throws Exception {
		// A password of only spaces counts as empty: after settling, the screen has shown no toast
		// at all.
		LoginActivity login = logIn("alice", "  ");
		settle();
		assertNull(ShadowToast.getTextOfLatestToast());
		submit(login, R.id.login_username, "alice", R.id.login_password, "wrong", R.id.login_submit);
		// A wrong password keeps the screen open with the server's rejection as a toast.
		waitForToast("Wrong username or password.");
		assertFalse(login.isFinishing());
		submit(login, R.id.login_username, "alice", R.id.login_password, "secret1", R.id.login_submit);
		// Success finishes the screen with RESULT_OK, sets a login string starting with L and
		// stores it and the username.
		StubServer.waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertTrue(AppConfig.loginString.startsWith("L"));
		assertEquals(AppConfig.loginString, login().getString("loginstr", null));
		assertEquals("alice", login().getString("username", null));
	}

	@Test
	public void registeredAccountCanLogInAndATakenNameFails() throws Exception {
		RegActivity reg = open(31, RegActivity.class);
		// The first name is already taken on the stub server, so the screen stays open and no
		// login string is stored.
		submit(reg, R.id.LoginField, "bob", R.id.PasswordField, "pw", R.id.SubmitButton);
		settle();
		assertFalse(reg.isFinishing());
		assertNull(login().getString("loginstr", null));
		submit(reg, R.id.LoginField, "carol", R.id.PasswordField, "pw", R.id.SubmitButton);
		// A free name finishes registration with RESULT_OK and stores the username; the new
		// account must then log in with the same password.
		StubServer.waitFor(reg::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		assertEquals("carol", login().getString("username", null));
		LoginActivity login = logIn("carol", "pw");
		StubServer.waitFor(login::isFinishing);
		noPasswordInUrls();
	}

	@Test
	public void usernameAndPasswordChangesShowTheServersMessage() throws Exception {
		// Logging in first gives a login string to compare with the one after the username change.
		StubServer.waitFor(logIn("alice", "secret1")::isFinishing);
		String firstLogin = AppConfig.loginString;
		ManageAccountActivity menu = open(33, ManageAccountActivity.class);
		// Row 0 of the account menu opens the username change, row 1 the password change.
		menu.listView.performItemClick(null, 0, 0);
		ChangeUsernameActivity name = StubServer.next(menu, ChangeUsernameActivity.class).get();
		submit(name, R.id.change_username_password, "wrong", R.id.change_username_new_name, "alicia", R.id.change_username_submit);
		// A wrong password keeps the username screen open with the server's message.
		waitForToast("The password is not correct.");
		assertFalse(name.isFinishing());
		submit(name, R.id.change_username_password, "secret1", R.id.change_username_new_name, "alicia", R.id.change_username_submit);
		waitForToast("Your username is now alicia.");
		StubServer.waitFor(name::isFinishing);
		// The stored username follows the change, and the login string is replaced and stored
		// again, so it differs from the first.
		assertEquals("alicia", login().getString("username", null));
		assertEquals(AppConfig.loginString, login().getString("loginstr", null));
		assertFalse(firstLogin.equals(AppConfig.loginString));

		menu.listView.performItemClick(null, 1, 1);
		ChangePasswordActivity password = StubServer.next(menu, ChangePasswordActivity.class).get();
		submit(password, R.id.change_password_old, "wrong", R.id.change_password_new, "new1", R.id.change_password_submit);
		waitForToast("The old password is not correct.");
		submit(password, R.id.change_password_old, "secret1", R.id.change_password_new, "new1", R.id.change_password_submit);
		waitForToast("Your password has been changed.");
		StubServer.waitFor(password::isFinishing);
		// A changed password leaves an empty stored password; logging in under the new name and
		// password must then succeed.
		assertEquals("", login().getString("password", null));
		StubServer.waitFor(logIn("alicia", "new1")::isFinishing);
		noPasswordInUrls();
	}

	@Test
	public void accountMenuRowsOpenTheirScreens() throws Exception {
		StubServer.waitFor(logIn("bob", "secret2")::isFinishing);
		ManageAccountActivity menu = open(33, ManageAccountActivity.class);
		// The four rows open these screens in order, each with the isExtends extra set to true.
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class,
				LoginActivity.class, UserInfoActivity.class };
		for (int i = 0; i < screens.length; i++) {
			menu.listView.performItemClick(null, i, i);
			Intent intent = StubServer.started(menu);
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertTrue(intent.getBooleanExtra("isExtends", false));
		}
		// Row 3 is opened again and built, to check that the user info screen shows the logged-in
		// name in its first child.
		menu.listView.performItemClick(null, 3, 3);
		UserInfoActivity info = StubServer.next(menu, UserInfoActivity.class).get();
		assertEquals("bob", ((TextView) info.mainLayout.getChildAt(0)).getText().toString());
	}

	private static void tapRow(OptionListActivity options, int row) {
		ListView list = options.listView;
		// Builds the row's view from the adapter and clicks it, so the listener set on that view
		// runs rather than the list's item click.
		list.getAdapter().getView(row, null, list).performClick();
	}

	@Test
	public void optionRowsOpenTheirScreensAndTheAccountRowCanBeHidden() throws Exception {
		OptionListActivity options = open(32, OptionListActivity.class);
		// Seven rows by default: rows 0 to 5 map to the screens listed, row 2 (the update check)
		// starting none, and row 6 finishes the options screen.
		assertEquals(7, options.listView.getAdapter().getCount());
		String[] screens = { LocalSettingsActivity.class.getName(), ManageAccountActivity.class.getName(),
				null, RegActivity.class.getName(), BaseActivity.class.getName(), main.class.getName() };
		for (int row = 0; row < screens.length; row++) {
			if (screens[row] == null)
				continue;
			tapRow(options, row);
			assertEquals(screens[row], StubServer.started(options).getComponent().getClassName());
		}
		tapRow(options, 6);
		assertTrue(options.isFinishing());

		// With HideAccount the account row is dropped, leaving six rows; the update row moves up
		// to 1, and its tap must show a dialog.
		Intent fromUserPage = new Intent(host, OptionListActivity.class).putExtra("HideAccount", true);
		options = Robolectric.buildActivity(OptionListActivity.class, fromUserPage).setup().get();
		assertEquals(6, options.listView.getAdapter().getCount());
		tapRow(options, 1);
		StubServer.dialog();
	}

	@Test
	public void localSettingsStartAndStopTheCheckerAndStoreWhatTheyShow() throws Exception {
		OptionListActivity options = open(32, OptionListActivity.class);
		tapRow(options, 0);
		LocalSettingsActivity settings = StubServer.next(options, LocalSettingsActivity.class).get();
		CheckBoxPreference notices = (CheckBoxPreference) settings.findPreference("bgnotification");
		assertEquals("Background notices are on", notices.getSummary());
		// Turning background notices off stops CheckNewService and turning them on starts it; a
		// new interval stops and restarts it.
		change(notices, false);
		ComponentName checker = new ComponentName(settings, CheckNewService.class);
		assertEquals(checker, shadowOf(settings).getNextStoppedService().getComponent());
		change(notices, true);
		assertEquals(checker, shadowOf(settings).getNextStartedService().getComponent());
		change((ListPreference) settings.findPreference("interval"), "43200000");
		assertEquals(checker, shadowOf(settings).getNextStoppedService().getComponent());
		assertEquals(checker, shadowOf(settings).getNextStartedService().getComponent());
		change((ListPreference) settings.findPreference("starttime"), "8");
		change((ListPreference) settings.findPreference("endtime"), "22");
		change((CheckBoxPreference) settings.findPreference("vibrate"), true);

		// All values land in the app's default preferences, and a freshly built settings screen
		// shows them as summaries: 43200000 ms is 12 hours, and hours 8 and 22 show as 8:00 and
		// 22:00.
		SharedPreferences stored = settings.getSharedPreferences("cn.ralrotra.client795790_preferences", 0);
		assertTrue(stored.getBoolean("bgnotification", false));
		assertEquals("43200000", stored.getString("interval", null));
		assertEquals("8", stored.getString("starttime", null));
		assertEquals("22", stored.getString("endtime", null));
		assertTrue(stored.getBoolean("vibrate", false));
		settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		assertEquals("Every 12 hours", settings.findPreference("interval").getSummary());
		assertEquals("8:00", settings.findPreference("starttime").getSummary());
		assertEquals("22:00", settings.findPreference("endtime").getSummary());
		assertEquals("Vibrate on new notices", settings.findPreference("vibrate").getSummary());
	}

	/** What a tap on the preference does: its listener is asked, then the value set. */
	private static void change(CheckBoxPreference preference, boolean value) {
		// The listener may refuse the value; only an accepted value is set, as a real tap would
		// do.
		if (preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value))
			preference.setChecked(value);
	}

	private static void change(ListPreference preference, String value) {
		if (preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value))
			preference.setValue(value);
	}

	@Test
	public void updateCheckOffersANewerVersionOrSaysTheAppIsCurrentOrShowsTheError() throws Exception {
		OptionListActivity options = open(35, OptionListActivity.class);
		// mainType 35 runs the update check right away: the stub server reports 1.1 as latest
		// against the app's 1.0, so a dialog offers the download.
		AlertDialog dialog = StubServer.dialog();
		String message = shadowOf(dialog).getMessage().toString();
		assertTrue(message, message.contains("Current version：1.0") && message.contains("Latest version：1.1"));
		// The download button opens the server's Download.aspx link for version 1.1 with
		// ACTION_VIEW.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent download = StubServer.started(options);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(host.getString(R.string.server_url) + "/utility/Download.aspx?Version=1.1", download.getDataString());

		// With the installed versionName at 1.1 nothing newer exists and the server's message is
		// toasted; with versionName beta the request fails and the toast starts with HTTP 400.
		shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).versionName = "1.1";
		tapRow(options, 2);
		waitForToast("Version 1.1 is the latest version.");
		shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).versionName = "beta";
		tapRow(options, 2);
		StubServer.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("HTTP 400"));
	}
}
