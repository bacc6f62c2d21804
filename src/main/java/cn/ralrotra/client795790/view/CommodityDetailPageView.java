package cn.ralrotra.client795790.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.ralrotra.client795790.BaseActivity;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.CommodityDetailLoadListener;
import unnamed.CommodityDetailLoadRunnable;
import unnamed.CommodityDetailRefreshListener;
import unnamed.ContentShowInfo;
import unnamed.ListData;
import unnamed.LoadingDialog;

/**
 * A commodity's detail page: the HTML the server gives for the action, loaded on a worker thread.
 * It loads again when a child screen asks its host to reload.
 */
public class CommodityDetailPageView extends FrameLayout {

	private BaseActivity activity;

	private ActionItem actionItem;

	private ContentShowInfo result;

	/**
	 * Not volatile; setUI clears it on the UI thread.
	 */
	private boolean loading;

	private Handler uiHandler = new Handler(Looper.getMainLooper());

	private LoadingDialog loadingDialog;

	private Runnable loadRunnable = new CommodityDetailLoadRunnable(this);

	private WebView webView;

	public CommodityDetailPageView(Context context) {
		super(context);
	}

	/** Shows the detail of the action's commodity. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		actionItem = item;
		activity.setHeaderTitle(item.title, null);
		webView = new WebView(activity);
		addView(webView);
		loadingDialog = LoadingDialog.create(activity);
		activity.register(new CommodityDetailLoadListener(this));
		activity.register(new CommodityDetailRefreshListener(this));
		// The first load starts as soon as setup finishes registering the listeners.
		refresh(this, activity);
	}

	/**
	 * Shows the loaded HTML (called from the loading thread) and the result's title; the load is
	 * over then.
	 */
	public void setUI(final BaseActivity activity, final String content) {
		uiHandler.post(new Runnable() {
			public void run() {
				// The HTML goes in as data decoded as UTF-8, with empty base and history URLs.
				webView.loadDataWithBaseURL("", content, "text/html", "utf-8", "");
				// result is read when the runnable runs, so setResult must happen before setUI is
				// called for the title to match the content.
				activity.showContentInfo(result);
				loading = false;
			}
		});
	}

	/** Shows the server's message for a failed load, with what its status offers. */
	public void showStatus(BaseActivity activity, ListData status) {
		loadingDialog.dismiss();
		ActionHandler.showMessage(activity, status.message, status);
	}

	/** Loads the detail again with the loading dialog up. */
	public static void refresh(CommodityDetailPageView view, BaseActivity activity) {
		// Shown on the calling thread before the worker starts, so refresh has to be called on the
		// UI thread.
		view.loadingDialog.show();
		new Thread(view.loadRunnable).start();
	}

	public static BaseActivity getActivity(CommodityDetailPageView view) {
		return view.activity;
	}

	public static ContentShowInfo getResult(CommodityDetailPageView view) {
		return view.result;
	}

	public static void setResult(CommodityDetailPageView view, ContentShowInfo result) {
		view.result = result;
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(CommodityDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static ActionItem getActionItem(CommodityDetailPageView view) {
		return view.actionItem;
	}

	public static Handler getUiHandler(CommodityDetailPageView view) {
		return view.uiHandler;
	}

	public static LoadingDialog getLoadingDialog(CommodityDetailPageView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadRunnable(CommodityDetailPageView view) {
		return view.loadRunnable;
	}
}
