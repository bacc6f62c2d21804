/*
 * Hosts a web page whose window is configured from the serialized WebModeInfo extra: full screen
 * or titled, with a fixed orientation when requested. onCreate inflates the layout, collects the
 * ad and floating-menu views, installs a fresh ready latch and starts AdvPopupLoader on its own
 * thread. Helper classes reach the private views, flags and drag state only through the static
 * get/set pairs at the end, each taking the page as its first argument. The back key walks the web
 * history first, and results from child pages and the file chooser arrive in onActivityResult.
 */
package cn.ralrotra.client795790;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AppUtil;
import unnamed.AdvPopupLoader;
import unnamed.FadeOutRunnable;
import unnamed.AdvInfo;
import unnamed.WebModeInfo;
import unnamed.PreferenceStore;

/**
 * 网页模式页面
 */
public class HtmlModeActivity extends Activity {
	
	/**
	 * onKeyDown, onButtonClick and onActivityResult all dereference this, so it has to be set
	 * before any key, click or result reaches them.
	 */
	public WebView webView = null;
	public AdvInfo advInfo = null;
	public WebModeInfo webModeInfo = null;
	private int screenHeight;
	/**
	 * The title is rebuilt on every resume as app_name, a dash and this value.
	 */
	public String pageTitle = "";
	public String url;
	public String currentUrl;
	private LinearLayout contentLayout;
	private LinearLayout bottomBar;
	
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView refreshButton;
	private ImageView closeButton;
	private ImageView stopButton;
	private ImageView menuButton;
	
	private ImageView videoHolder;
	
	// 窗口操作句柄
    public Handler handler = new Handler();
    /**
     * This is the ad-loaded flag, read and written only through isAdLoaded and setAdLoaded.
     */
    private boolean loaded = false;
    private boolean paused = false;
    private boolean finished = false;
    
    // 用于存储历史记录的栈
    public Stack history = new Stack();
    /**
     * This field is static and reassigned in every onCreate, so getReadyLatch returns the latch of
     * the most recently created page.
     */
    private static CountDownLatch readyLatch = new CountDownLatch(1);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyApplication.appManager.addActivity(this);
		// CookieSyncManager must have an instance before WebView cookie syncing can use it.
		CookieSyncManager.createInstance(this);
		
		
		// Only type "2" needs an init call here; resume and pause handle both types.
		if(getString(R.string.statistics_type).equals("2")){
			AppUtil.initStat(this);
		}
		
		// 获取传过来的网页模式参数
		Intent intent = getIntent();
		// webModeInfo is dereferenced right after this, so starting the page without that extra
		// throws. advInfo may be absent.
		webModeInfo = (WebModeInfo)intent.getSerializableExtra("WebModeInfo");
		advInfo = (AdvInfo)intent.getSerializableExtra("advInfo");
		
		// 设置总窗体高度
		this.screenHeight = getResources().getDisplayMetrics().heightPixels - 70;

		// 设置全屏
		if(webModeInfo.fullScreen){
			// FEATURE_NO_TITLE has to be requested before setContentView, which is why the window
			// setup comes before the layout is inflated.
			requestWindowFeature(Window.FEATURE_NO_TITLE); 
			
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS , WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);  
		}else{
			// When not in full screen, the window is forced out of full screen and given the
			// html_title.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			setTitle(R.string.html_title);
		}
		
		// 设置显示方向
		if(webModeInfo.landscape){
			// 横屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}else if(webModeInfo.portrait){
			// 竖屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		// 装载广告
		this.setContentView(R.layout.application_htmlmode);
		// The layout has to be inflated before these lookups, or findViewById returns null.
		contentLayout = (LinearLayout) findViewById(R.id.htmlmode_layout);
		adPanel = (LinearLayout) findViewById(R.id.adv_panel);
		homeButton = (ImageView) findViewById(R.id.button_home);
		menuButton = (ImageView) findViewById(R.id.button_menu);
		dragHandle = (ImageView) findViewById(R.id.drag_handle);
		dragBar = (ImageView) findViewById(R.id.drag_bar);
		menuLayout = (LinearLayout) findViewById(R.id.menu_layout);
		menuBar = (LinearLayout) findViewById(R.id.menu_bar);
		// The latch count of 1 means a single countDown releases any waiters.
		readyLatch = new CountDownLatch(1);
		
		// The ad loader runs off the UI thread and is given this page so it can reach the views
		// through the accessors below.
		new Thread(new AdvPopupLoader(this)).start();
	}
	

	
	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.statistics_type).equals("1")){
			NdAnalytics.onStopSession(this);
		}else if(getString(R.string.statistics_type).equals("2")){
			AppUtil.onStatPause(this);
		}
		
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
         if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                   int orientation = this.getResources().getConfiguration().orientation;
         }
 }
	
	@Override
	protected void onResume() {
		super.onResume();
		
		try{
			if(getString(R.string.statistics_type).equals("1")){
				NdAnalytics.onStartSession(this);
			}else if(getString(R.string.statistics_type).equals("2")){
				AppUtil.onStatResume(this);
			}
			
			// getParent() returns null when this page is not embedded in a parent activity. That
			// exception, like any other here, is swallowed so resume still completes.
			if(!webModeInfo.fullScreen){
				getParent().setTitle(Html.fromHtml(getString(R.string.app_name)+"-"+pageTitle));
			}else{
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}catch(Exception ex){
			// 忽略：父Activity可能不存在
		}
	}
	
	@Override
    public boolean onKeyDown( int keyCode, KeyEvent paramKeyEvent) {
		 boolean flag = false;
    
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// While the page has history, back steps back inside it and the key is reported as
				// handled.
				if(webView.canGoBack()){
					flag = true;
					webView.goBack();
				}else{
					// With no history left, the app manager's back handling runs and the key is
					// reported unhandled.
					flag = false;
					MyApplication.appManager.onBackKey();
				}
			} else {
				flag = super.onKeyDown(keyCode, paramKeyEvent);
			}
			return flag;
	}
	
	private ValueCallback uploadCallback;
	private int requestCode;
	
	
	private Runnable updateTask = new FadeOutRunnable(this);
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request 60234 covers a child page's result codes; request 1 is the file chooser. Other
		// request or result codes are ignored.
		switch (requestCode) {
		case 60234:
			switch(resultCode){
				// Result code 1 closes this page.
				case 1:
					finish();
					break;
				// CLEAR_TOP with SINGLE_TOP brings the existing main page back and delivers this
				// intent to it without recreating it.
				case 7:
					Intent reloadIntent = new Intent(this,main.class);
					reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					reloadIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(reloadIntent);
					break;
				// Without SINGLE_TOP, CLEAR_TOP recreates main, and RELOAD=true is passed along.
				case 8:
					Intent i = new Intent(this,main.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("RELOAD", true);
					startActivity(i);
					break;
				// Result code 6 passes 2 up to this page's caller and closes the page.
				case 6:
					setResult(2);
					finish();
					break;
				// Result code 2 reloads the current web page.
				case 2:
					webView.reload();
					break;
			}

			break;
		case 1:
			// The URI is passed only on RESULT_OK with data; otherwise null tells the WebView that
			// no file was chosen.
			if (uploadCallback != null) {
				Uri data = null;
				if (intent != null && resultCode == Activity.RESULT_OK) {
					data = intent.getData();
				}
				
				uploadCallback.onReceiveValue(data);
				// Clearing the callback stops a later result from calling it a second time.
				uploadCallback = null;
			}
			break;
		}
	
	}
	
	/** The bottom bar's back, forward, reload and stop buttons (android:onClick in the layout). */
	public void onButtonClick(View v) {
		// Views are matched by identity against those handed in through the button setters, so an
		// unregistered view does nothing.
		if (v == backButton)
			webView.goBack();
		else if (v == forwardButton)
			webView.goForward();
		else if (v == refreshButton)
			webView.reload();
		else if (v == closeButton)
			webView.stopLoading();
	}

	// The views and state the helpers of this page reach.
	private LinearLayout adPanel;
	private ImageView exitButton;
	private ImageView homeButton;
	private ImageView dragHandle;
	private ImageView dragBar;
	private LinearLayout menuLayout;
	private LinearLayout menuBar;
	private PreferenceStore loginPrefs;
	/**
	 * The drag state lives here so touch handlers can keep it between events.
	 */
	private int dragStartY;
	private int lastY;
	private boolean dragging;
	private boolean dragMoved;
	private boolean moved;

	/**
	 * Returns whichever latch the latest onCreate installed.
	 */
	public static CountDownLatch getReadyLatch() {
		return readyLatch;
	}

	/**
	 * The same Runnable instance is returned each time, which matters because
	 * Handler.removeCallbacks matches by identity.
	 */
	public static Runnable getHideRunnable(HtmlModeActivity a) {
		return a.updateTask;
	}

	public static void setAdLoaded(HtmlModeActivity a, boolean loaded) {
		a.loaded = loaded;
	}

	public static boolean isAdLoaded(HtmlModeActivity a) {
		return a.loaded;
	}

	public static void setLoginPrefs(HtmlModeActivity a, PreferenceStore prefs) {
		a.loginPrefs = prefs;
	}

	public static PreferenceStore getLoginPrefs(HtmlModeActivity a) {
		return a.loginPrefs;
	}

	/**
	 * The callback is held until onActivityResult with request code 1 consumes it.
	 */
	public static void setUploadMessage(HtmlModeActivity a, ValueCallback callback) {
		a.uploadCallback = callback;
	}

	public static ValueCallback getUploadMessage(HtmlModeActivity a) {
		return a.uploadCallback;
	}

	public static LinearLayout getAdPanel(HtmlModeActivity a) {
		return a.adPanel;
	}

	public static void setBottomBar(HtmlModeActivity a, LinearLayout bar) {
		a.bottomBar = bar;
	}

	/**
	 * These setters supply the views that onButtonClick compares against.
	 */
	public static void setBackButton(HtmlModeActivity a, ImageView v) {
		a.backButton = v;
	}

	public static void setForwardButton(HtmlModeActivity a, ImageView v) {
		a.forwardButton = v;
	}

	public static void setRefreshButton(HtmlModeActivity a, ImageView v) {
		a.refreshButton = v;
	}

	public static ImageView getRefreshButton(HtmlModeActivity a) {
		return a.refreshButton;
	}

	public static void setCloseButton(HtmlModeActivity a, ImageView v) {
		a.closeButton = v;
	}

	public static void setExitButton(HtmlModeActivity a, ImageView v) {
		a.exitButton = v;
	}

	public static ImageView getExitButton(HtmlModeActivity a) {
		return a.exitButton;
	}

	public static void setVideoHolder(HtmlModeActivity a, ImageView v) {
		a.videoHolder = v;
	}

	public static ImageView getVideoHolder(HtmlModeActivity a) {
		return a.videoHolder;
	}

	public static ImageView getHomeButton(HtmlModeActivity a) {
		return a.homeButton;
	}

	public static ImageView getMenuButton(HtmlModeActivity a) {
		return a.menuButton;
	}

	public static ImageView getDragHandle(HtmlModeActivity a) {
		return a.dragHandle;
	}

	public static ImageView getDragBar(HtmlModeActivity a) {
		return a.dragBar;
	}

	public static LinearLayout getMenuLayout(HtmlModeActivity a) {
		return a.menuLayout;
	}

	public static LinearLayout getMenuBar(HtmlModeActivity a) {
		return a.menuBar;
	}

	/**
	 * The drag accessors read and write the per-page drag state above.
	 */
	public static void setDragStartY(HtmlModeActivity a, int y) {
		a.dragStartY = y;
	}

	public static int getDragStartY(HtmlModeActivity a) {
		return a.dragStartY;
	}

	public static void setLastY(HtmlModeActivity a, int y) {
		a.lastY = y;
	}

	public static int getLastY(HtmlModeActivity a) {
		return a.lastY;
	}

	public static void setDragging(HtmlModeActivity a, boolean dragging) {
		a.dragging = dragging;
	}

	public static boolean isDragging(HtmlModeActivity a) {
		return a.dragging;
	}

	public static void setDragMoved(HtmlModeActivity a, boolean moved) {
		a.dragMoved = moved;
	}

	public static boolean isDragMoved(HtmlModeActivity a) {
		return a.dragMoved;
	}

	public static void setMoved(HtmlModeActivity a, boolean moved) {
		a.moved = moved;
	}

	public static boolean isMoved(HtmlModeActivity a) {
		return a.moved;
	}

	/** The lower limit of the floating buttons' drag. */
	public static int getScreenHeight(HtmlModeActivity a) {
		return a.screenHeight;
	}
}
