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

	/**
	 * Loads the module page at the URL (one relative to the server gets the server's address) with
	 * the given query parameters.
	 */
	public static ModulePage loadModulePage(Context context, String pageUrl, String params)
			throws Exception {
		String url = pageUrl.startsWith("/") ? AppConfig.getBaseUrl(context, "") + pageUrl : pageUrl;
		url += (url.indexOf('?') < 0 ? "?" : "&") + params + AppConfig.getCommonParams(context);
		return new ModulePage(HttpRequester.request(context, url, 0, true, false));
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

	/**
	 * Loads the server form of an action with its ids and params (which start with "&");
	 * {@code refresh} asks that no cached copy be served.
	 */
	public static FormResult callApi(Context context, int zid, int actionId, String sourceId,
			String param, ActionItem item, boolean refresh) throws Exception {
		String url = AppConfig.getBaseUrl(context, item.baseUrl) + "/action/Form."
				+ AppConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId
				+ (sourceId == null ? "" : "&SourceID=" + sourceId) + param
				+ AppConfig.getCommonParams(context);
		return new FormResult(HttpRequester.request(context, url, 0, true, refresh));
	}

	/**
	 * Loads a page of the list the action names (page 1 first); a size of 0 asks for the
	 * server's page size. The keyword is added to the action's parameters as it is; {@code force}
	 * asks that no cached copy be served.
	 */
	public static ListResult loadList(Context context, ActionItem item, String keyword, int page,
			int size, boolean force) throws Exception {
		String url = AppConfig.getBaseUrl(context, item.baseUrl) + "/list/List."
				+ AppConfig.pageExtension + "?ZID=" + item.zid + "&ActionID=" + item.actionId
				+ (item.sourceId == null ? "" : "&SourceID=" + URLEncoder.encode(item.sourceId))
				+ "&Page=" + page + "&Size=" + size + "&" + item.actionParam + keyword
				+ AppConfig.getCommonParams(context);
		ListResult result = new ListResult(HttpRequester.request(context, url, item.mode, true,
				force));
		result.url = url;
		return result;
	}

	/** Loads the list the activity shows (the page it was told of last) again, fresh. */
	public static ListResult reloadList(cn.ralrotra.client795790.BaseActivity activity)
			throws Exception {
		ListResult result = new ListResult(HttpRequester.request(activity, activity.listInfo.url,
				0, true, true));
		result.url = activity.listInfo.url;
		return result;
	}

	/** Shares the item with this source id to a share target (0: the server's own default). */
	public static ListData share(Context context, String sourceId, int shareType) throws Exception {
		String url = AppConfig.getBaseUrl(context, "") + "/share/Share." + AppConfig.pageExtension
				+ "?SourceID=" + URLEncoder.encode(sourceId) + "&ShareType=" + shareType
				+ AppConfig.getCommonParams(context);
		return ListData.of(new org.json.JSONObject(new String(HttpRequester.request(context, url,
				0, false, true), "UTF-8")));
	}

	/** The URL of the media clip with this id. */
	public static String getMediaUrl(Context context, String id) {
		return AppConfig.getBaseUrl(context, "") + "/media/Media." + AppConfig.pageExtension
				+ "?ID=" + URLEncoder.encode(id) + AppConfig.getCommonParams(context);
	}

	/**
	 * Loads a page of the content an action shows (also a commodity or weibo detail): the content
	 * at {@code url} ("" for the action's own) at page {@code page} or the page {@code navId}
	 * names, laid out for a screen {@code width} pixels wide unless {@code noOptimize} is 1;
	 * {@code refresh} "1" and {@code noCache} ask for a fresh copy.
	 */
	public static ContentShowInfo loadContentShow(Context context, int zid, int actionId,
			String url, String param, int page, int noOptimize, String navId, String refresh,
			int width, ActionItem item, boolean noCache) throws Exception {
		String address = AppConfig.getBaseUrl(context, item.baseUrl) + "/content/Content."
				+ AppConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId
				+ (item.sourceId == null ? "" : "&SourceID=" + URLEncoder.encode(item.sourceId))
				+ "&Url=" + URLEncoder.encode(url) + "&Page=" + page + "&NoOptimize=" + noOptimize
				+ "&NavID=" + URLEncoder.encode(navId) + "&Refresh=" + refresh + "&Width=" + width
				+ "&" + param + AppConfig.getCommonParams(context);
		return new ContentShowInfo(HttpRequester.request(context, address, item.mode, true, noCache));
	}

	/**
	 * What a link in a content or web page asks for: "reload:url=..&navid=.." loads the content
	 * again, "action:n" runs the page's action n, "actiongroup:n" the server's action group n,
	 * which "actionitems:n" runs (through /action/Result); an http(s) URL is an original page.
	 */
	public static UrlAction parseUrl(Context context, String url) {
		UrlAction action = new UrlAction();
		if (url.startsWith("reload:")) {
			action.reloadContent = true;
			for (String pair : url.substring(7).split("&")) {
				int eq = pair.indexOf('=');
				String value = eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1));
				if (pair.startsWith("url="))
					action.url = value;
				else if (pair.startsWith("navid="))
					action.navId = value;
			}
		} else if (url.startsWith("action:")) {
			action.actionType = ActionType.ACTION;
			action.actionIndex = url.substring(7);
		} else if (url.startsWith("actiongroup:")) {
			action.actionType = ActionType.ACTIONGROUP;
			action.actionIndex = url.substring(12);
		} else if (url.startsWith("actionitems:")) {
			ActionItem group = new ActionItem();
			group.mainType = ActionHandler.ACTION_RESULT;
			group.actionId = Integer.parseInt(url.substring(12));
			ActionHandler.performAction(context, group, null);
		} else {
			action.isOrgUrl = url.startsWith("http://") || url.startsWith("https://");
		}
		return action;
	}

	/** Tells the server that a page finished loading in a content or web page ({@code type} 0). */
	public static void sendPageView(Context context, String url, int type) throws Exception {
		HttpRequester.request(context, AppConfig.getBaseUrl(context, "") + "/content/Visit."
				+ AppConfig.pageExtension + "?Url=" + URLEncoder.encode(url) + "&Type=" + type
				+ AppConfig.getCommonParams(context), 0, true, true);
	}

	/** Loads the posts of the person an action names (its SourceID). */
	public static PersonResult loadPersonPosts(Context context, ActionItem item) throws Exception {
		String url = AppConfig.getBaseUrl(context, item.baseUrl) + "/content/Posts."
				+ AppConfig.pageExtension + "?ZID=" + item.zid + "&ActionID=" + item.actionId
				+ (item.sourceId == null ? "" : "&SourceID=" + URLEncoder.encode(item.sourceId))
				+ "&" + item.actionParam + AppConfig.getCommonParams(context);
		return new PersonResult(HttpRequester.request(context, url, item.mode, true, true));
	}

	/** Loads how a web-mode or web-app action shows, with its ad. */
	public static WebModeResult loadWebMode(Context context, ActionItem item) throws Exception {
		String url = AppConfig.getBaseUrl(context, item.baseUrl) + "/webmode/WebMode."
				+ AppConfig.pageExtension + "?ZID=" + item.zid + "&ActionID=" + item.actionId
				+ "&" + item.actionParam + AppConfig.getCommonParams(context);
		return new WebModeResult(HttpRequester.request(context, url, item.mode, true, true));
	}
}
