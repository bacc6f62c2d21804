package cn.ralrotra.client795790.view;

import java.util.Stack;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.ActionChoiceListener;
import unnamed.ActionItem;
import unnamed.BackButtonListener;
import unnamed.ContentConfig;
import unnamed.ContentDownloadListener;
import unnamed.ContentInfoAction;
import unnamed.ContentReloadAction;
import unnamed.ContentShowInfo;
import unnamed.ContentShowWebViewClient;
import unnamed.ContentTouchListener;
import unnamed.DialogShowRunnable;
import unnamed.HistoryEntry;
import unnamed.ListData;
import unnamed.LoadContentRunnable;
import unnamed.LoadingDialog;
import unnamed.MenuUpdater;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeMenuListener;
import unnamed.OpenInBrowserListener;
import unnamed.ShowImageMenuListener;
import unnamed.TextSizeMenuListener;

/**
 * A content page from the server: its HTML in a WebView, shown with the reading options saved in
 * the "htmlshow" preferences (night mode, no optimisation, images, text size). Its links reload
 * it, run actions or open the original; back and forward walk the pages visited. A toolbar below
 * holds back, forward and the menu; unless the action's toolbarMode is 1 a touch on the page
 * swaps it for a back and a menu button.
 */
public class ContentShowView extends RelativeLayout {

	public BaseActivity context;

	public Handler mHandler = new Handler(Looper.getMainLooper());

	public WebView webView;

	public ImageView forward;

	public View toolbar;

	public View menu;

	public View goback;

	/** The pages visited, the one shown on top (HistoryEntry). */
	public Stack historyback = new Stack();

	/** The pages gone back from, the next one on top. */
	public Stack historyforward = new Stack();

	/** The content's original page; empty when it has none. */
	public String OrgURL = "";

	/** What "open in browser" opens; null while there is nothing to open. */
	public String webUrl;

	/** The content to load ("" for the action's own) and the page of it. */
	public String url = "";

	public String NavID = "";

	public String Refresh = "0";

	public boolean IsOrgURL;

	public boolean loading;

	public boolean NightMode;

	/**
	 * Pages count from 1; open resets it to 1 when content is loaded again.
	 */
	public int CurrentPage = 1;

	public int screenwidth;

	public float x1;

	public float x2;

	public StringBuilder webcontent = new StringBuilder();

	public SharedPreferences prefs;

	public ActionItem actionItem;

	public ContentShowInfo contentshowInfo;

	public LoadingDialog progressDialog;

	public AlertDialog dialog;

	public Menu mMenu;

	public Runnable loadContent = new LoadContentRunnable(this);

	public ContentShowView(Context context) {
		super(context);
	}

	/** Shows the content the action names, loading its first page. */
	public void setup(BaseActivity activity, ActionItem item) {
		context = activity;
		actionItem = item;
		screenwidth = activity.screenWidth;
		// Mode 0 is Context.MODE_PRIVATE.
		prefs = activity.getSharedPreferences("htmlshow", 0);
		activity.setHeaderTitle(item.title, null);

		webView = new WebView(activity);
		webView.setWebViewClient(new ContentShowWebViewClient(this, new ContentConfig(null)));
		webView.setDownloadListener(new ContentDownloadListener(this));
		webView.setOnTouchListener(new ContentTouchListener(this, item));
		LinearLayout bar = new LinearLayout(activity);
		// The bar needs an id so the page can be placed above it by the ABOVE rule.
		bar.setId(generateViewId());
		bar.addView(button(R.drawable.gobackiconblack, new BackButtonListener(this)), weight());
		forward = button(R.drawable.web_forward_disabled, new View.OnClickListener() {
			public void onClick(View v) {
				// Forward prefers the view's own history and falls back to the WebView's when that
				// is empty.
				if (!historyforward.isEmpty())
					forward();
				else if (webView.canGoForward())
					webView.goForward();
			}
		});
		bar.addView(forward, weight());
		// With a null listener, button() makes this open the options menu.
		bar.addView(button(android.R.drawable.ic_menu_more, null), weight());
		toolbar = bar;
		goback = button(R.drawable.gobackiconblack, new BackButtonListener(this));
		menu = button(android.R.drawable.ic_menu_more, null);

		RelativeLayout.LayoutParams below = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		below.addRule(ALIGN_PARENT_BOTTOM);
		addView(toolbar, below);
		RelativeLayout.LayoutParams page = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		page.addRule(ABOVE, bar.getId());
		addView(webView, page);
		RelativeLayout.LayoutParams left = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		left.addRule(ALIGN_PARENT_BOTTOM);
		addView(goback, left);
		RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		right.addRule(ALIGN_PARENT_BOTTOM);
		right.addRule(ALIGN_PARENT_RIGHT);
		addView(menu, right);
		// The floating back and menu buttons start hidden; only the touch listener shows them in
		// place of the toolbar.
		goback.setVisibility(GONE);
		menu.setVisibility(GONE);

		activity.register(new ContentInfoAction(this));
		activity.register(new ContentReloadAction(this));
		activity.register(new MenuUpdater(this));
		progressDialog = LoadingDialog.create(activity);
		// The dialog is shown before the loading thread starts.
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** An image button; without a listener it opens the options menu. */
	private ImageView button(int image, View.OnClickListener listener) {
		ImageView button = new ImageView(context);
		button.setImageResource(image);
		button.setOnClickListener(listener != null ? listener : new View.OnClickListener() {
			public void onClick(View v) {
				context.openOptionsMenu();
			}
		});
		return button;
	}

	private static LinearLayout.LayoutParams weight() {
		return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
	}

	/**
	 * Offers, for a failed load (called on the loading thread), the status's actions, a retry
	 * unless the status forbids it, and cancel.
	 */
	public void showActionDialog(BaseActivity activity, ListData result) {
		CharSequence[] items = result.choiceTitles(activity.getString(R.string.retry),
				activity.getString(R.string.cancl));
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new ActionChoiceListener(this, result, activity, items));
		// The builder is made on the calling thread, but the dialog is shown on the UI thread.
		mHandler.post(new DialogShowRunnable(this, builder));
	}

	/**
	 * The page to show: the loaded content with the saved text size, night colours and, when
	 * images are off, without its images.
	 */
	public String getHtml() {
		// txtSize holds a text-appearance style id. Small gives 14 px, Medium 18 px and any other
		// value 22 px; the default, Small, gives 14 px.
		int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		String style = "body{font-size:"
				+ (size == android.R.style.TextAppearance_Small ? 14
						: size == android.R.style.TextAppearance_Medium ? 18 : 22) + "px;"
				+ (NightMode ? "background:#000000;color:#b0b0b0}a{color:#6f9fd8}" : "}")
				+ (prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "");
		// webcontent goes into the body as it is, without escaping.
		return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/><style>" + style
				+ "</style></head><body>" + webcontent + "</body></html>";
	}

	/** Shows the page visited before the one shown, which becomes the next one forward. */
	public void back() {
		historyforward.push(historyback.pop());
		open((HistoryEntry) historyback.peek());
	}

	/** Shows the next page forward again. */
	public void forward() {
		// Requires a non-empty forward stack; the forward button checks this before calling.
		historyback.push(historyforward.pop());
		open((HistoryEntry) historyback.peek());
	}

	/** Loads a page of the history without recording it again. */
	private void open(HistoryEntry entry) {
		// Reloaded content goes through the server loader from page 1. Any other entry is loaded
		// straight into the WebView and marked as not the original page.
		if (entry.reloadContent) {
			url = entry.url;
			NavID = entry.navId;
			CurrentPage = 1;
			new Thread(loadContent).start();
		} else {
			IsOrgURL = false;
			webView.loadUrl(entry.url);
		}
	}

	/**
	 * Fills the options menu with the reading options, each titled with what it turns to, and
	 * "open in browser" when the content has an original.
	 */
	public void reloadMenu(boolean hasOrgUrl) {
		// mMenu must be set before this is called; the menu is rebuilt from scratch each time.
		mMenu.clear();
		mMenu.add(prefs.getBoolean("NightMode", false) ? R.string.menu_day_mode : R.string.menu_night_mode)
				.setOnMenuItemClickListener(new NightModeMenuListener(this));
		// With the default of 0 the optimised layout is in use, so the item offers the original
		// one.
		mMenu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.menu_use_original_layout
				: R.string.menu_use_optimized_layout).setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
		mMenu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.menu_show_images : R.string.menu_hide_images)
				.setOnMenuItemClickListener(new ShowImageMenuListener(this));
		mMenu.add(R.string.text_size_title).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		if (hasOrgUrl)
			mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserListener(this));
	}
}
