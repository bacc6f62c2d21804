package unnamed;

import java.net.URLEncoder;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

/**
 * The app's shared calls to the server, its log and its own usage statistics. An instance is the
 * touch hook of a screen: a touch outside the keyboard hides it.
 */
public final class AppUtil implements SearchTouchListener {

	/** Screens shown since the app started, counted by the app's own statistics. */
	public static int screenViews;

	private static long resumedAt;

	/** Milliseconds spent on screens, counted by the app's own statistics. */
	public static long timeOnScreens;

	private Activity activity;

	public AppUtil(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onTouch(MotionEvent event) {
		if (activity.getCurrentFocus() != null)
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
	}

	public static void log(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void initStat(Activity activity) {
		log("Stat", "start " + activity.getClass().getSimpleName());
	}

	public static void onStatResume(Activity activity) {
		screenViews++;
		resumedAt = System.currentTimeMillis();
	}

	public static void onStatPause(Activity activity) {
		if (resumedAt > 0)
			timeOnScreens += System.currentTimeMillis() - resumedAt;
		resumedAt = 0;
	}

	/** The URL of the image with this id scaled to width x height; a full URL is kept. */
	public static String getImageUrl(Context context, String id, int width, int height) {
		if (id == null || id.startsWith("http://") || id.startsWith("https://"))
			return id;
		return AppConfig.getBaseUrl(context, "") + "/image/Image." + AppConfig.pageExtension
				+ "?ID=" + URLEncoder.encode(id) + "&W=" + width + "&H=" + height
				+ AppConfig.getCommonParams(context);
	}

	/** The URL of the image with this id scaled to a width, its height following. */
	public static String getImageUrlForWidth(Context context, String id, int width) {
		return getImageUrl(context, id, width, 0);
	}
}
