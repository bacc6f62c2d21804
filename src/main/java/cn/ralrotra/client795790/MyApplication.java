package cn.ralrotra.client795790;

import java.util.ArrayList;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.AppConfig;
import unnamed.ApplicationInitTask;
import unnamed.MapGeneralListener;

/**
 * The app: its open screens, the signed-in user's ids and the shared SDK handles.
 */
public class MyApplication extends Application {

	public static MyApplication instance;

	public static ActivityStack appManager = new ActivityStack();

	/** The shop ids of the signed-in user; null or empty when unknown. */
	public static String sellerId;

	public static String buyerId;

	public static String loginToken;

	public static IWXAPI wxApi;

	/** The Baidu map SDK; MapGeneralListener hears its network and key reports. */
	public static BMapManager mapManager;

	/** Cleared when the map SDK refuses this app's key. */
	public boolean mapPermitted = true;

	private boolean initializing = true;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so code reaching the app through instance finds it from here on.
		instance = this;
		// An empty login string when none has been saved.
		AppConfig.loginString = getSharedPreferences("login", 0).getString("loginstr", "");
		wxApi = WXAPIFactory.createWXAPI(this, getPackageName());
		mapManager = new BMapManager(this);
		mapManager.init(getString(R.string.map_key), new MapGeneralListener());
		// Posting runs ApplicationInitTask on the main looper after onCreate has returned.
		new Handler().post(new ApplicationInitTask(this));
	}

	/**
	 * The init task can clear the initializing flag this way; it starts as true.
	 */
	public static void setInitializing(MyApplication application, boolean initializing) {
		application.initializing = initializing;
	}

	/** Closes every screen of the app. */
	public void exitApp() {
		appManager.exit();
	}

	/**
	 * The app's open screens, oldest first.
	 */
	public static final class ActivityStack {

		private final ArrayList<Activity> activities = new ArrayList<Activity>();

		public void addActivity(Activity activity) {
			// Removing first moves a screen already listed to the end, so no screen is listed
			// twice.
			activities.remove(activity);
			activities.add(activity);
		}

		/** Back with nothing left to go back to inside a screen: closes that screen. */
		public void onBackKey() {
			// Walks from the newest screen and drops the ones already finishing; it finishes the
			// first live one and stops. An empty list does nothing.
			for (int i = activities.size() - 1; i >= 0; i--) {
				Activity top = activities.remove(i);
				if (!top.isFinishing()) {
					top.finish();
					return;
				}
			}
		}

		/** Finishes every screen. */
		public void exit() {
			for (Activity activity : activities)
				if (!activity.isFinishing())
					activity.finish();
			// The list is emptied even though the screens only finish later.
			activities.clear();
		}
	}
}
