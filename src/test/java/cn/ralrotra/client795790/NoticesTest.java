/*
 * Robolectric tests of background notices. They cover the boot receiver starting CheckNewService,
 * that service's alarm polling the stub server and posting notifications, TuisongService turning
 * pushed content into notifications, and the AlarmAlert dialog a notice opens. setUp fixes the
 * state every test relies on: a connected Wi-Fi network with background data on, a login string in
 * AppConfig, and notice hours spanning the whole day in the default preferences file. Notices
 * reach the stub server through its Post.aspx endpoint. Because delivery is asynchronous, tests
 * wait on the shadow notification manager's count.
 */
package cn.ralrotra.client795790;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNotificationManager;

import cn.ralrotra.push.TuisongService;
import cn.ralrotra.client795790.view.ContentShowView;
import unnamed.AppConfig;

/** Background notices: boot, polling, the push socket and the notice dialog. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

	private Application app;
	private SharedPreferences settings;
	private ShadowNotificationManager notices;
	private ShadowConnectivityManager network;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		app = RuntimeEnvironment.getApplication();
		// The name is the package followed by "_preferences", the file used for default shared
		// preferences.
		settings = app.getSharedPreferences("cn.ralrotra.client795790_preferences", 0);
		notices = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Background data on and an active connected Wi-Fi network are what polling needs. A test
		// sets the network to null to block a poll.
		network.setBackgroundDataSetting(true);
		network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		AppConfig.loginString = "u1";
		hours(true);
	}

	/** Notice hours that hold the current hour, or that are only the next hour. */
	private void hours(boolean now) {
		// The next hour, as a string without a leading zero. At 23:xx, (23+1)%24 gives "0", so
		// start and end are both "0", a window that excludes the current hour; at 09:xx both are
		// "10".
		String next = "" + (Integer.parseInt(new SimpleDateFormat("HH").format(new Date())) + 1) % 24;
		// commit writes synchronously, so the next alarm or push sees the new hours.
		settings.edit().putString("starttime", now ? "0" : next).putString("endtime", now ? "23" : next).commit();
	}

	private static String post(int scid, String content) throws Exception {
		// The content is URL-encoded, so "Rain tomorrow" is sent as Rain+tomorrow. The UTF-8 body
		// of the reply is returned, and the push test looks in it for "Sent":1.
		try (InputStream in = new URL("http://127.0.0.1:" + StubServer.PORT + "/notice/Post.aspx?SCID=" + scid
				+ "&Content=" + URLEncoder.encode(content, "UTF-8")).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	private static String text(Notification notice) {
		return notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	/** Starts the polling service and fires its alarm until the first notice is up. */
	private PendingIntent poll() throws Exception {
		// Creating the service schedules its alarm. The alarm's PendingIntent is then sent by hand
		// instead of waiting for its time.
		Robolectric.buildService(CheckNewService.class).create();
		PendingIntent alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm().operation;
		alarm.send();
		StubServer.waitFor(() -> notices.size() == 1);
		return alarm;
	}

	/**
	 * As on the platform, where only apps targeting API 21 or above are refused implicit service
	 * intents (Robolectric refuses them for every target).
	 */
	@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
	public static class ShadowTargetContextImpl extends ShadowContextImpl {
		@Override
		protected void validateServiceIntent(Intent service) {
			// For targets below 21 the check is skipped, so the boot receiver's service intent is
			// accepted.
			if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= 21)
				super.validateServiceIntent(service);
		}
	}

	@Test
	@Config(shadows = ShadowTargetContextImpl.class)
	public void bootStartsTheCheckerOnlyWithNoticesOnAndALogin() {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		// This open screen is registered with the app manager so the test can see whether booting
		// with notices off finishes it.
		MyApplication.appManager.addActivity(screen);
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "u1").commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		// The started intent is resolved through the package manager because it may name no
		// component.
		assertEquals(CheckNewService.class.getName(), app.getPackageManager().resolveService(started, 0).serviceInfo.name);
		assertFalse(screen.isFinishing());

		// With background notices off, boot starts no service and finishes the open screen.
		settings.edit().putBoolean("bgnotification", false).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedService());
		assertTrue(screen.isFinishing());

		settings.edit().putBoolean("bgnotification", true).commit();
		// Without a stored login, boot also starts nothing, even with notices on.
		app.getSharedPreferences("login", 0).edit().remove("loginstr").commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void pollingPostsANoticeOfContentNewerThanTheLastOnlyInHoursOnlineAndForThisApp() throws Exception {
		PendingIntent alarm = poll();
		// The first poll posts notice id 2. Only DEFAULT_SOUND is set, because vibration is off in
		// these settings.
		assertEquals("Spring reading list: Chapter 1 is online", text(notices.getNotification(2)));
		assertEquals(Notification.DEFAULT_SOUND, notices.getNotification(2).defaults);
		post(2, "Rain tomorrow");
		// New content waits on the server, but three sends are each blocked in turn: outside
		// notice hours, with no active network, and by a broadcast whose AppID is another app's.
		hours(false);
		alarm.send();
		shadowOf(Looper.getMainLooper()).idle();
		hours(true);
		network.setActiveNetworkInfo(null);
		alarm.send();
		shadowOf(Looper.getMainLooper()).idle();
		network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		app.sendBroadcast(new Intent(app, CheckAlarmReceiver.class).putExtra("AppID", "cn.other.app"));
		// The sleep gives any asynchronous check time to post before the count is asserted to
		// still be 1.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, notices.size());

		// With hours, network and AppID all normal again, the next alarm posts the waiting content
		// as notice 3.
		alarm.send();
		StubServer.waitFor(() -> notices.size() == 2);
		assertEquals("City news: Rain tomorrow", text(notices.getNotification(3)));
	}

	@Test
	public void pushedContentBecomesANoticeWithVibrationWhenSetAndOnlyInHours() throws Exception {
		// With vibration on, a pushed notice uses DEFAULT_ALL, not only sound.
		settings.edit().putBoolean("vibrate", true).commit();
		final List<Intent> pushes = new ArrayList<Intent>();
		// This receiver records every push broadcast, so a push can be seen arriving even when it
		// posts no notice.
		app.registerReceiver(new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				pushes.add(intent);
			}
		}, new IntentFilter("android.cn.zhui.push795790"));
		ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class).create();
		try {
			// Posting is retried until the server reports one recipient, since the push service
			// connects asynchronously after create.
			StubServer.waitFor(() -> post(1, "Chapter 2").contains("\"Sent\":1"));
			StubServer.waitFor(() -> notices.size() == 1);
			Notification notice = notices.getAllNotifications().get(0);
			assertEquals("Spring reading list: Chapter 2", text(notice));
			assertEquals(Notification.DEFAULT_ALL, notice.defaults);

			// Outside notice hours the second push is still broadcast, with two pushes recorded,
			// yet no second notice appears.
			hours(false);
			post(1, "Chapter 3");
			StubServer.waitFor(() -> pushes.size() == 2);
			assertEquals(1, notices.size());
		} finally {
			service.destroy();
		}
	}

	@Test
	public void tappingEachNoticeShowsItsTextViewOpensItsContentAndCloseDismisses() throws Exception {
		PendingIntent alarm = poll();
		post(2, "Rain tomorrow");
		alarm.send();
		StubServer.waitFor(() -> notices.size() == 2);
		String[] texts = { "Spring reading list: Chapter 1 is online", "City news: Rain tomorrow" };
		String[] titles = { "Spring reading list", "City news" };
		Intent tap = null;
		for (int i = 0; i < 2; i++) {
			// The tap intent is the one saved in the notice's content PendingIntent, and it builds
			// the AlarmAlert screen.
			tap = shadowOf(notices.getNotification(2 + i).contentIntent).getSavedIntent();
			AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, tap).setup().get();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(texts[i], shadowOf(dialog).getMessage().toString());
			// The positive button finishes the alert and starts the content screen. That screen's
			// web view is checked for the notice's title as an h3 heading.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(alert.isFinishing());
			BaseActivity screen = StubServer.screen(shadowOf(alert).getNextStartedActivity());
			ContentShowView view = (ContentShowView) screen.mainLayout.getChildAt(0);
			StubServer.waitFor(() -> !view.loading && shadowOf(view.webView).getLastLoadDataWithBaseURL() != null);
			assertTrue(shadowOf(view.webView).getLastLoadDataWithBaseURL().data.contains("<h3>" + titles[i] + "</h3>"));
		}

		// The last tap intent, for City news, is reused. Its negative button only dismisses the
		// dialog and finishes, starting nothing.
		AlarmAlert again = Robolectric.buildActivity(AlarmAlert.class, tap).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(again.isFinishing());
		assertNull(shadowOf(again).getNextStartedActivity());
	}
}
