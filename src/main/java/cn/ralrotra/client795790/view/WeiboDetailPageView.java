package cn.ralrotra.client795790.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.ralrotra.client795790.BaseActivity;
import unnamed.ActionItem;
import unnamed.ContentShowInfo;
import unnamed.LoadingDialog;
import unnamed.WeiboDetailCallback;
import unnamed.WeiboDetailRefreshListener;
import unnamed.WeiboHtmlLoadRunnable;

/**
 * A weibo post's detail page: the HTML the server gives for the action, loaded on a worker thread
 * (WeiboHtmlLoadRunnable). It loads again when a child screen asks its host to reload.
 */
public class WeiboDetailPageView extends FrameLayout {

	private BaseActivity activity;

	private ActionItem actionItem;

	private ContentShowInfo result;

	/**
	 * Only the static accessors read or write this; load itself never sets it.
	 */
	private boolean loading;

	/**
	 * Posts from the loading thread land here, since the WebView may only be touched on the UI
	 * thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	private LoadingDialog loadingDialog;

	/**
	 * One runnable serves every load; each load starts a new thread that runs it.
	 */
	private Runnable loadRunnable = new WeiboHtmlLoadRunnable(this);

	private WebView webView;

	public WeiboDetailPageView(Context context) {
		super(context);
	}

	/** Shows the detail of the action's post. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		actionItem = item;
		activity.setHeaderTitle(item.title, null);
		webView = new WebView(activity);
		addView(webView);
		loadingDialog = LoadingDialog.create(activity);
		activity.register(new WeiboDetailCallback(this));
		activity.register(new WeiboDetailRefreshListener(this));
		// Must come after the dialog is created, because load shows it at once.
		load(this, activity);
	}

	/** Loads the detail again with the loading dialog up. */
	public static void load(WeiboDetailPageView view, BaseActivity activity) {
		// Call on the UI thread: the dialog is shown here, before the worker starts.
		view.loadingDialog.show();
		new Thread(view.loadRunnable).start();
	}

	/** Shows the loaded HTML (called from the loading thread) and the result's title. */
	public static void showContent(final WeiboDetailPageView view, final BaseActivity activity, final String content) {
		view.handler.post(new Runnable() {
			public void run() {
				view.webView.loadDataWithBaseURL("", content, "text/html", "utf-8", "");
				// Reads result when the post runs, so setResult must come before showContent.
				activity.showContentInfo(view.result);
			}
		});
	}

	/** The loaded result. */
	public static ContentShowInfo getResult(WeiboDetailPageView view) {
		return view.result;
	}

	public static void setResult(WeiboDetailPageView view, ContentShowInfo result) {
		view.result = result;
	}

	/** Sets the loading flag. */
	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	/** The host activity. */
	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	/** Whether a load runs. */
	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static ActionItem getActionItem(WeiboDetailPageView view) {
		return view.actionItem;
	}

	/** The handler of the UI thread. */
	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeiboDetailPageView view) {
		return view.loadingDialog;
	}
}
