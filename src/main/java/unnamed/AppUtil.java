package unnamed;

import java.net.URLEncoder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;

/**
 * The app's shared calls to the server, its log, its usage statistics hooks and its load retry
 * dialog. An instance is the touch hook of a screen: a touch outside the keyboard hides it.
 */
public final class AppUtil implements SearchTouchListener {

	private Activity activity;

	public AppUtil(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onTouch(MotionEvent event) {
		// getCurrentFocus() is null when no view has focus; then there is no window token and
		// nothing to hide.
		if (activity.getCurrentFocus() != null)
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
	}

	public static void log(String tag, String message) {
		// String.valueOf logs a null message as the text "null".
		Log.d(tag, String.valueOf(message));
	}

	public static void initStat(Activity activity) {
		log("Stat", "start " + activity.getClass().getSimpleName());
	}

	public static void onStatResume(Activity activity) {
		// No usage statistics are kept.
	}

	public static void onStatPause(Activity activity) {
		// No usage statistics are kept.
	}

	/**
	 * Tells that a load failed: Retry shows the loading dialog and runs the load on a new thread,
	 * Cancel closes the activity.
	 */
	static void showRetryDialog(final BaseActivity activity,
			Exception exception, final LoadingDialog progress, final Runnable load) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.gobackiconblack)
				.setTitle(R.string.remind_title).setMessage(exception.getMessage())
				.setPositiveButton(R.string.button_retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The dialog is shown first, then the load runs on its own thread rather
						// than the UI thread.
						progress.show();
						new Thread(load).start();
					}
				}).setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Cancel ends the whole activity, not only the dialog.
						activity.finish();
					}
				}).show();
	}

	/**
	 * Loads the module page at the URL (one relative to the server gets the server's address) with
	 * the given query parameters.
	 */
	public static ModulePage loadModulePage(Context context, String pageUrl, String params)
			throws Exception {
		// A URL starting with "/" is relative to the server: "/a/B.aspx" becomes server_url +
		// "/a/B.aspx". Any other URL is used as given.
		String url = pageUrl.startsWith("/") ? AppConfig.getBaseUrl(context, "") + pageUrl : pageUrl;
		// The first added parameter joins with "?" unless the URL already has a query. For
		// example, "x?a=1" with params "b=2" gives "x?a=1&b=2&AppID=...".
		url += (url.indexOf('?') < 0 ? "?" : "&") + params + AppConfig.getCommonParams(context);
		return new ModulePage(HttpRequester.request(context, url, 0, true, false));
	}

	/** The URL of the image with this id scaled to width x height; a full URL is kept. */
	public static String getImageUrl(Context context, String id, int width, int height) {
		// Null and absolute http(s) URLs pass through unchanged; only a bare id is turned into an
		// /image/Image URL.
		if (id == null || id.startsWith("http://") || id.startsWith("https://"))
			return id;
		return AppConfig.getBaseUrl(context, "") + "/image/Image." + AppConfig.pageExtension
				+ "?ID=" + URLEncoder.encode(id) + "&W=" + width + "&H=" + height
				+ AppConfig.getCommonParams(context);
	}

	/** The URL of the image with this id scaled to a width, its height following. */
	public static String getImageUrlForWidth(Context context, String id, int width) {
		// A height of 0 leaves the height to the server.
		return getImageUrl(context, id, width, 0);
	}

	/**
	 * Loads the server form of an action with its ids and params (which start with "&");
	 * {@code refresh} asks that no cached copy be served.
	 */
	public static FormResult callApi(Context context, int zid, int actionId, String sourceId,
			String param, ActionItem item, boolean refresh) throws Exception {
		// param is appended as given, so it must start with "&" or it runs into the value before
		// it.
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
		// The keyword is appended right after actionParam with no separator, so it must bring its
		// own "&name=" to be a parameter. Example tail: "&Page=1&Size=0&" + actionParam + keyword.
		String url = AppConfig.getBaseUrl(context, item.baseUrl) + "/list/List."
				+ AppConfig.pageExtension + "?ZID=" + item.zid + "&ActionID=" + item.actionId
				+ (item.sourceId == null ? "" : "&SourceID=" + URLEncoder.encode(item.sourceId))
				+ "&Page=" + page + "&Size=" + size + "&" + item.actionParam + keyword
				+ AppConfig.getCommonParams(context);
		ListResult result = new ListResult(HttpRequester.request(context, url, item.mode, true,
				force));
		// The result keeps the exact URL it came from, as it also does in reloadList.
		result.url = url;
		return result;
	}

	/** Loads the list the activity shows (the page it was told of last) again, fresh. */
	public static ListResult reloadList(BaseActivity activity)
			throws Exception {
		// The stored URL is reused as it is, so it carries the LoginStr from when it was first
		// built, not the current one.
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
		// The reply is read as UTF-8 JSON; a reply that is not a JSON object throws.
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
		// URLEncoder.encode rejects null, so url and navId must not be null. refresh and param are
		// appended unencoded.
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
			// substring(7) drops "reload:". For example, "reload:url=a%2Fb&navid=3" sets url "a/b"
			// and navId "3". A pair without "=" gets "", and other keys are ignored.
			for (String pair : url.substring(7).split("&")) {
				int eq = pair.indexOf('=');
				// The split on "&" comes before decoding, so an encoded "%26" stays inside its
				// value.
				String value = eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1));
				if (pair.startsWith("url="))
					action.url = value;
				else if (pair.startsWith("navid="))
					action.navId = value;
			}
		} else if (url.startsWith("action:")) {
			action.actionType = ActionType.ACTION;
			// "action:" only matches when the colon follows directly, so "actiongroup:" and
			// "actionitems:" never land here. The index stays a string.
			action.actionIndex = url.substring(7);
		} else if (url.startsWith("actiongroup:")) {
			action.actionType = ActionType.ACTIONGROUP;
			action.actionIndex = url.substring(12);
		} else if (url.startsWith("actionitems:")) {
			// This case runs the group at once, and the returned action has nothing set.
			ActionItem group = new ActionItem();
			group.mainType = ActionHandler.ACTION_RESULT;
			// A non-numeric id throws NumberFormatException out of parseUrl.
			group.actionId = Integer.parseInt(url.substring(12));
			ActionHandler.performAction(context, group, null);
		} else {
			action.isOrgUrl = url.startsWith("http://") || url.startsWith("https://");
		}
		return action;
	}

	/** Tells the server that a page finished loading in a content or web page ({@code type} 0). */
	public static void sendPageView(Context context, String url, int type) throws Exception {
		// The reply is not read; only making the request matters.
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

	/** Loads a page (from 1) of the latest message of each contact, size to a page. */
	public static MessageListResult fetchMessages(BaseActivity activity,
			int size, int page) throws Exception {
		return new MessageListResult(HttpRequester.request(activity, AppConfig.getBaseUrl(activity,
				"") + "/weshop/message/WsMessageLastList." + AppConfig.pageExtension + "?PageSize="
				+ size + "&CurrentPage=" + page + AppConfig.getCommonParams(activity), 0, true, true));
	}

	/** Loads the conversation the parameters name ("&ToUID=..&ItemId=.."), marking it read. */
	public static MessageListResult fetchMessageHistory(Context context, String params)
			throws Exception {
		return new MessageListResult(HttpRequester.request(context, AppConfig.getBaseUrl(context,
				"") + "/weshop/message/WsMessageHistory." + AppConfig.pageExtension + "?" + params
				+ AppConfig.getCommonParams(context), 0, true, true));
	}

	/** Loads a page (from 1) of the friends' feed, size to a page. */
	public static FriendDynamicResult fetchFriendDynamics(Context context, int page, int size)
			throws Exception {
		return new FriendDynamicResult(HttpRequester.request(context, AppConfig.getBaseUrl(context,
				"") + "/weshop/friend/WsFriendDynamic." + AppConfig.pageExtension + "?CurrentPage="
				+ page + "&PageSize=" + size + AppConfig.getCommonParams(context), 0, true, true));
	}

	/** Loads the home page of the user the plus parameters name ("&hpUid=.."), else the signed-in user's. */
	public static UserInfo getUserInfo(Context context, String plusParams) throws Exception {
		return new UserInfo(HttpRequester.request(context, AppConfig.getBaseUrl(context, "")
				+ "/weshop/user/WsUserInfo." + AppConfig.pageExtension + "?" + plusParams
				+ AppConfig.getCommonParams(context), 0, true, true));
	}

	/** The logged-in user's receiver addresses. */
	public static ReceiverListResponse getReceivers(Context context) throws Exception {
		// Common params start with "&", so this URL reads "...WsReceiverList.aspx?&AppID=...".
		return new ReceiverListResponse(HttpRequester.request(context, AppConfig.getBaseUrl(context, "")
				+ "/weshop/user/WsReceiverList." + AppConfig.pageExtension + "?"
				+ AppConfig.getCommonParams(context), 0, true, false));
	}

	/** Saves a receiver address of the logged-in user as given. */
	public static ListData updateReceiver(BaseActivity activity,
			ReceiverAddress receiver) throws Exception {
		// The ids, the region numbers and IsDefault go in unencoded. postCode, address,
		// receiverName and mobileNumber are encoded and must not be null.
		String url = AppConfig.getBaseUrl(activity, "") + "/weshop/user/WsReceiverUpdate."
				+ AppConfig.pageExtension + "?ReceiverId=" + receiver.id + "&Province="
				+ receiver.province + "&City=" + receiver.city + "&District=" + receiver.district
				+ "&postCode=" + URLEncoder.encode(receiver.postCode) + "&address="
				+ URLEncoder.encode(receiver.address) + "&receiverName="
				+ URLEncoder.encode(receiver.receiverName) + "&mobileNumber="
				+ URLEncoder.encode(receiver.mobileNumber) + "&IsDefault=" + receiver.isDefault
				+ AppConfig.getCommonParams(activity);
		return ListData.of(new org.json.JSONObject(new String(HttpRequester.request(activity, url,
				0, true, false), "UTF-8")));
	}

	/** The regions under a region (1: the provinces). */
	public static CityListResult loadRegions(BaseActivity activity, int parentId)
			throws Exception {
		// A last argument of false lets a cached reply serve, as refresh false does in callApi.
		return new CityListResult(HttpRequester.request(activity, AppConfig.getBaseUrl(activity, "")
				+ "/weshop/user/WsRegionList." + AppConfig.pageExtension + "?ParentId=" + parentId
				+ AppConfig.getCommonParams(activity), 0, true, false));
	}

	/** The freight and discount of an order of the item to the receiver address. */
	public static PriceResult loadPrice(BaseActivity activity, long itemId,
			int quantity, long receiverId, String spec) throws Exception {
		// spec is encoded and must not be null.
		return new PriceResult(HttpRequester.request(activity, AppConfig.getBaseUrl(activity, "")
				+ "/weshop/order/WsOrderPrice." + AppConfig.pageExtension + "?itemId=" + itemId
				+ "&Quantity=" + quantity + "&ReceiverId=" + receiverId + "&Spec="
				+ URLEncoder.encode(spec) + AppConfig.getCommonParams(activity), 0, true, false));
	}

	/** A page of one of the personal center's lists (the query names the list). */
	public static ShopListResult fetchShopList(Context context, String params, int page, int size)
			throws Exception {
		return new ShopListResult(HttpRequester.request(context, AppConfig.getBaseUrl(context, "")
				+ "/weshop/user/WsShopList." + AppConfig.pageExtension + "?" + params
				+ "&CurrentPage=" + page + "&PageSize=" + size + AppConfig.getCommonParams(context),
				0, true, true));
	}

	/** Follows the user the query names (the personal center's counter). */
	public static CounterInfo follow(Context context, String params) throws Exception {
		return new CounterInfo(HttpRequester.request(context, AppConfig.getBaseUrl(context, "")
				+ "/weshop/user/WsFollow." + AppConfig.pageExtension + "?" + params
				+ AppConfig.getCommonParams(context), 0, true, true));
	}

	/** A page of the user's orders. */
	public static OrderListResult fetchOrders(Context context, String userId, int page, int size)
			throws Exception {
		// A null userId is sent as an empty value.
		return new OrderListResult(HttpRequester.request(context, AppConfig.getBaseUrl(context, "")
				+ "/weshop/order/WsOrderList." + AppConfig.pageExtension + "?userId="
				+ URLEncoder.encode(userId == null ? "" : userId) + "&CurrentPage=" + page
				+ "&PageSize=" + size + AppConfig.getCommonParams(context), 0, true, true));
	}

	/** The tracking of the shipment of the order the query names. */
	public static LogisticResponse queryLogistic(Context context, String params) throws Exception {
		return new LogisticResponse(HttpRequester.request(context, AppConfig.getBaseUrl(context, "")
				+ "/weshop/order/WsLogistic." + AppConfig.pageExtension + "?" + params
				+ AppConfig.getCommonParams(context), 0, true, true));
	}

	/**
	 * Evaluates an order (the query names it) through the API: the comment, the three scores
	 * (0: none) and the ids of the uploaded pictures ("id1,id2,").
	 */
	public static SubmitResult submitEvaluation(Context context, long itemId, String msg,
			long descScore, long serviceScore, long deliveryScore, String picIds,
			String orderParams) throws Exception {
		// msg and picIds are encoded and must not be null; picIds keeps its trailing comma.
		return new SubmitResult(HttpRequester.request(context, AppConfig.getBaseUrl(context, "")
				+ "/weshop/order/WsOrderEvaluate." + AppConfig.pageExtension + "?" + orderParams
				+ "&ItemId=" + itemId + "&msg=" + URLEncoder.encode(msg) + "&DescScore="
				+ descScore + "&ServiceScore=" + serviceScore + "&DeliveryScore=" + deliveryScore
				+ "&PicIds=" + URLEncoder.encode(picIds) + AppConfig.getCommonParams(context), 0,
				true, true));
	}

	/** Uploads a picked photo (its bytes in Base64) and returns the ids the server gave it. */
	public static PicList uploadPic(Context context, PickedPhoto photo) throws Exception {
		// The whole file is read into memory, and Base64 adds about a third: a 3 MB photo goes out
		// as about 4 MB of text. java.nio.file.Files needs Android API level 26.
		byte[] bytes = java.nio.file.Files.readAllBytes(new java.io.File(photo.path).toPath());
		return new PicList(HttpRequester.requestMulti(context, AppConfig.getBaseUrl(context, "")
				+ "/weshop/upload/WsUploadPic." + AppConfig.pageExtension,
				AppConfig.getCommonParams(context).substring(1), new ActionParam[] {
						new ActionParam("Data", android.util.Base64.encodeToString(bytes,
								android.util.Base64.NO_WRAP)) }));
	}
}
