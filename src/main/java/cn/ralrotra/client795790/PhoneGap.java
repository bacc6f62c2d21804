package cn.ralrotra.client795790;

import java.util.concurrent.CountDownLatch;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;

import unnamed.AdvInfo;
import unnamed.FadeOutAdRunnable;
import unnamed.PhoneGapStartupRunnable;
import unnamed.PreferenceStore;

/**
 * A web app: the start URL (extra "url") in the Cordova web view with the app's plugin, after a
 * splash ad (extra "advInfo") when one is due. PhoneGapStartupRunnable runs the start.
 */
public class PhoneGap extends CordovaActivity {

	/**
	 * Created during construction on the main thread, so its posts run there.
	 */
	public Handler handler = new Handler();

	/** The splash ad; null for none. */
	public AdvInfo adConfig;

	/** Opens when the ad image has loaded (or there is none to load). */
	private static CountDownLatch startupLatch;

	/** Opens when the ad is gone (or there is none to show). */
	private static CountDownLatch adLatch;

	/** The content view: the web view's layout with the ad over it. */
	private FrameLayout rootView;

	private LinearLayout adRootView;

	private ImageView adImageView;

	private PreferenceStore loginPrefs;

	private boolean adShown;

	private Runnable hideRunnable = new FadeOutAdRunnable(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adConfig = (AdvInfo) getIntent().getSerializableExtra("advInfo");
		// Created here because initPlugins adds the web view's layout into it.
		rootView = new FrameLayout(this);
		// New latches for every onCreate. Being static, a second PhoneGap replaces the first one's
		// latches.
		startupLatch = new CountDownLatch(1);
		adLatch = new CountDownLatch(1);
		// The start runs on its own thread, and it reaches the latches through the static getters
		// created above.
		new Thread(new PhoneGapStartupRunnable(this)).start();
	}

	/** Builds the Cordova web view with its plugins and lays it under the ad. */
	public static void initPlugins(PhoneGap pg) {
		// init builds appView inside Cordova's own layout, and that layout is moved below.
		pg.init();
		// The web view's layout is taken out of its current parent, because a view may have only
		// one parent.
		ViewGroup webLayout = (ViewGroup) pg.appView.getParent();
		((ViewGroup) webLayout.getParent()).removeView(webLayout);
		// Index 0 puts the web view at the bottom, so ad views added later lie over it.
		pg.rootView.addView(webLayout, 0);
		// This touches views, so it must run on the UI thread.
		pg.setContentView(pg.rootView);
	}

	/** Loads the URL, or without one the start page that config.xml names. */
	public static void loadInitialUrl(PhoneGap pg, String url) {
		// With a null url, the start page in launchUrl is loaded.
		pg.loadUrl(url != null ? url : pg.launchUrl);
	}

	public static CordovaWebView getWebView(PhoneGap pg) {
		return pg.appView;
	}

	public static CountDownLatch getStartupLatch() {
		return startupLatch;
	}

	public static CountDownLatch getAdLatch() {
		return adLatch;
	}

	public static Runnable getHideRunnable(PhoneGap pg) {
		return pg.hideRunnable;
	}

	public static void setLoginPrefs(PhoneGap pg, PreferenceStore prefs) {
		pg.loginPrefs = prefs;
	}

	public static PreferenceStore getLoginPrefs(PhoneGap pg) {
		return pg.loginPrefs;
	}

	public static void setAdShown(PhoneGap pg, boolean shown) {
		pg.adShown = shown;
	}

	public static boolean isAdShown(PhoneGap pg) {
		return pg.adShown;
	}

	public static FrameLayout getRootView(PhoneGap pg) {
		return pg.rootView;
	}

	public static void setAdRootView(PhoneGap pg, LinearLayout layout) {
		pg.adRootView = layout;
	}

	public static LinearLayout getAdRootView(PhoneGap pg) {
		return pg.adRootView;
	}

	public static void setAdImageView(PhoneGap pg, ImageView view) {
		pg.adImageView = view;
	}

	public static ImageView getAdImageView(PhoneGap pg) {
		return pg.adImageView;
	}
}
