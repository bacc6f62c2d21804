/*
 * Builds every server-page screen as two layers and then shows the page its intent asks for. The
 * slide-in menu lies underneath, and a white sliding layer lies on top with the title bar and the
 * content area. onCreate builds this frame and only then calls show, which picks one view from the
 * extras or the ActionItem codes and adds it to mainLayout. The shown view registers callbacks
 * through register. The lifecycle and result methods then run the registered callbacks whose
 * interface matches the event.
 */
package cn.ralrotra.client795790;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.component.LayoutRelative;
import cn.ralrotra.client795790.view.ActionView;
import cn.ralrotra.client795790.view.BaseMenuBar;
import cn.ralrotra.client795790.view.CListMapView;
import cn.ralrotra.client795790.view.CommodityDetailPageView;
import cn.ralrotra.client795790.view.ContentShowView;
import cn.ralrotra.client795790.view.ModulePageView;
import cn.ralrotra.client795790.view.PersonDetailPageView;
import cn.ralrotra.client795790.view.WeShopDetailPageView;
import cn.ralrotra.client795790.view.WeShopEvaluationView;
import cn.ralrotra.client795790.view.WeShopLoginView;
import cn.ralrotra.client795790.view.WeShopLogisticView;
import cn.ralrotra.client795790.view.WeShopMyOrderView;
import cn.ralrotra.client795790.view.WeShopPersonalCenterView;
import cn.ralrotra.client795790.view.WeShopOrderSubmitView;
import cn.ralrotra.client795790.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client795790.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client795790.view.WeShopReceiverAddressMgtView;
import cn.ralrotra.client795790.view.WeShopSelectCityView;
import cn.ralrotra.client795790.view.WeShopFriendDynamicView;
import cn.ralrotra.client795790.view.WeShopMessageHistroyListView;
import cn.ralrotra.client795790.view.WeShopMessageLastListView;
import cn.ralrotra.client795790.view.WeShopShopHomeView;
import cn.ralrotra.client795790.view.WeShopUserInfoView;
import cn.ralrotra.client795790.view.WeiboDetailPageView;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.AppUtil;
import unnamed.ContentShowInfo;
import unnamed.ContextCallback;
import unnamed.DensityUtil;
import unnamed.DestroyCallback;
import unnamed.DetailResult;
import unnamed.FormResult;
import unnamed.ImageLoader;
import unnamed.ItemView;
import unnamed.ListLoadTask;
import unnamed.ListResult;
import unnamed.MenuUpdater;
import unnamed.ModulePage;
import unnamed.ProgressTask;
import unnamed.ReceiverAddress;
import unnamed.ReceiverListResponse;
import unnamed.SaveStateCallback;
import unnamed.ShopHomeData;
import unnamed.UserInfo;

/**
 * The screen every server page opens in: a title bar with the menu button, the content area
 * ({@link #mainLayout}) and the slide-in menu. It shows what its extras name and passes its
 * lifecycle on to the callbacks the shown view registers.
 */
public class BaseActivity extends Activity {

	/** The content area; the shown view is added to it. */
	public LayoutRelative mainLayout;

	/** The title bar and content, which slide aside to show the menu. */
	public LayoutRelative slidingMenu;

	/** Takes the swipe that opens the menu. */
	public LayoutRelative touchLayout;

	/**
	 * The label of the title bar's ItemView; setHeaderTitle and showContentInfo write it.
	 */
	public TextView titleText;

	/**
	 * One loader per screen, made in onCreate before any view is shown.
	 */
	public ImageLoader imageLoader;

	/** Shown in an image's place while it loads. */
	public Bitmap defaultImage;

	/** Shown in an icon's place while it loads. */
	public Bitmap defaultIcon;

	/**
	 * Screen width in pixels at creation; the menu is made three quarters of this wide.
	 */
	public int screenWidth;

	/**
	 * Lies under slidingMenu in the root frame; the first ContextCallback registered becomes its
	 * listener.
	 */
	public BaseMenuBar menuBar;

	/** The list page this screen's list told it of last; AppUtil.reloadList loads it again. */
	public ListResult listInfo;

	/**
	 * The menu button is inserted at index 0, so it stands before the label.
	 */
	private ItemView titleBar;

	/**
	 * Set through setAnimating while the sliding task runs; slideContent starts nothing while it
	 * is true.
	 */
	private boolean animating;

	/**
	 * Callbacks in registration order, of any type; each event picks them by instanceof, so one
	 * object implementing several interfaces is called for each of them. Registering the same
	 * object twice makes it run twice.
	 */
	private final ArrayList<Object> callbacks = new ArrayList<Object>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView at the end of onCreate, since Android refuses window
		// features once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// addActivity removes the screen first, so re-adding only moves it to the top of the
		// stack.
		MyApplication.appManager.addActivity(this);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		imageLoader = new ImageLoader(this);
		defaultImage = DensityUtil.toPlaceholder(DensityUtil.drawableToBitmap(getResources()
				.getDrawable(R.drawable.image_placeholder)));
		defaultIcon = DensityUtil.toPlaceholder(DensityUtil.drawableToBitmap(getResources()
				.getDrawable(R.drawable.icon)));

		// The menu is added before slidingMenu, so it is drawn underneath and shows only where the
		// content layer has moved aside.
		FrameLayout root = new FrameLayout(this);
		menuBar = new BaseMenuBar(this, BaseMenuBar.appMenu, getString(R.string.app_name));
		// Integer arithmetic gives the menu width, e.g. 1080 px gives 1080 * 3 / 4 = 810 px.
		root.addView(menuBar, new FrameLayout.LayoutParams(screenWidth * 3 / 4,
				ViewGroup.LayoutParams.MATCH_PARENT));
		slidingMenu = new LayoutRelative(this);
		// Opaque, so the menu beneath stays hidden until the layer slides.
		slidingMenu.setBackgroundColor(0xffffffff);
		// A tap on the content layer toggles the menu, which lets a tap on the uncovered content
		// close it.
		slidingMenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				toggleMenu();
			}
		});
		// The swipe target is the same object as the sliding layer.
		touchLayout = slidingMenu;
		root.addView(slidingMenu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		titleBar = new ItemView(this, this);
		titleText = titleBar.label;
		ImageButton menuButton = new ImageButton(this);
		menuButton.setImageResource(android.R.drawable.ic_menu_sort_by_size);
		menuButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				toggleMenu();
			}
		});
		titleBar.addView(menuButton, 0);
		column.addView(titleBar);
		mainLayout = new LayoutRelative(this);
		// The content area hands its touch dispatch to an AppUtil bound to this screen.
		mainLayout.setOndispatchTouchEvent(new AppUtil(this));
		// Height 0 with weight 1 lets the content area take all the height the title bar leaves.
		column.addView(mainLayout, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		slidingMenu.addView(column, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(root);
		// Called last, so the shown view can already add itself to mainLayout and set the title; a
		// subclass that overrides show replaces this dispatch.
		show(getIntent());
	}

	/** Shows the view that the intent's extras name in the content area. */
	protected void show(Intent intent) {
		// The ActionItem may be missing; the extras are checked first and the item codes only when
		// the item is not null. Only the first matching branch runs. For example, an intent with
		// both ModulePage and ListInfo shows the module page, and an item with mainType 5 and
		// actionType 210 gets ContentShowView. When nothing matches, the content area stays empty.
		ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
		if (intent.hasExtra("ModulePage")) {
			ModulePage page = (ModulePage) intent.getSerializableExtra("ModulePage");
			ModulePageView view = new ModulePageView(this);
			view.bind(this, item, page);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		} else if (intent.hasExtra("ListInfo")) {
			// The list's view by its style, as ListLoadTask picks it inline.
			ListResult list = (ListResult) intent.getSerializableExtra("ListInfo");
			// The map style of list gets the item's title in the title bar, with no view at its
			// right.
			View view = ListLoadTask.createListView(this, item, list,
					new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));
			if (view instanceof CListMapView)
				setHeaderTitle(item.title, null);
			mainLayout.addView(view);
		} else if (intent.hasExtra("ApiFormShowList")) {
			ActionView view = new ActionView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// The form view is added first and set up afterwards with the form result from the
			// extra.
			view.setup(this, item, (FormResult) intent.getSerializableExtra("ApiFormShowList"), 0);
		} else if (intent.hasExtra("ShopHomeIndex")) {
			WeShopShopHomeView view = new WeShopShopHomeView(this);
			view.bind(this, item, (ShopHomeData) intent.getSerializableExtra("ShopHomeIndex"));
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		} else if (intent.hasExtra("WeShopItemInfo")) {
			WeShopDetailPageView view = new WeShopDetailPageView(this);
			view.bind(this, item, (DetailResult) intent.getSerializableExtra("WeShopItemInfo"));
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		} else if (intent.hasExtra("UserInfo")) {
			WeShopUserInfoView view = new WeShopUserInfoView(this);
			// The PlusParams string extra is passed on to the user view along with the user info.
			view.showUserInfo(this, (UserInfo) intent.getSerializableExtra("UserInfo"),
					intent.getStringExtra("PlusParams"));
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		} else if (item != null && item.mainType == 20 && item.subType == 240) {
			WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.show(this, item);
		} else if (item != null && item.mainType == 20 && item.subType == 241) {
			WeShopMessageLastListView view = new WeShopMessageLastListView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.show(this, item);
		} else if (item != null && item.mainType == 20 && item.subType == 242) {
			WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.show(this, item);
		} else if (item != null && item.mainType == 5) {
			// The views of codes 5 to 8 load what the action names themselves.
			ContentShowView view = new ContentShowView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.setup(this, item);
		} else if (item != null && item.mainType == 6) {
			CommodityDetailPageView view = new CommodityDetailPageView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.setup(this, item);
		} else if (item != null && item.mainType == 7) {
			WeiboDetailPageView view = new WeiboDetailPageView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.setup(this, item);
		} else if (item != null && item.mainType == 8) {
			PersonDetailPageView view = new PersonDetailPageView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.setup(this, item);
		} else if (item != null && item.mainType == 20 && item.subType == 3) {
			WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.setup(this, item);
		} else if (item != null && item.actionType == 210) {
			WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// The ReceiverInfo extra is read as a ReceiverListResponse here, and under the same
			// key as a single ReceiverAddress for actionType 200004.
			view.bind(this, (ReceiverListResponse) intent.getSerializableExtra("ReceiverInfo"));
		} else if (item != null && (item.actionType == 211 || item.actionType == 213)) {
			WeShopReceiverAddressAddView view = new WeShopReceiverAddressAddView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// Action types 211 and 213 share the add view, which reads what it needs from the
			// whole intent.
			view.bind(this, intent);
		} else if (item != null && item.actionType == 200004) {
			WeShopReceiverAddressDetailView view = new WeShopReceiverAddressDetailView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.bind(this, (ReceiverAddress) intent.getSerializableExtra("ReceiverInfo"));
		} else if (item != null && item.actionType == 200005) {
			WeShopSelectCityView view = new WeShopSelectCityView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.bind(this, intent);
		} else if (item != null && item.mainType == 20 && item.subType == 10) {
			WeShopMyOrderView view = new WeShopMyOrderView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.setup(this, item);
		} else if (item != null && item.mainType == 20 && item.subType == 11) {
			WeShopLoginView view = new WeShopLoginView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.setup(this, item);
		} else if (item != null && item.mainType == 20 && item.subType == 12) {
			WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.setup(this, item);
		} else if (item != null && item.mainType == 20 && item.subType == 13) {
			WeShopLogisticView view = new WeShopLogisticView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.setup(this, item);
		} else if (item != null && item.mainType == 20 && item.subType == 14) {
			WeShopEvaluationView view = new WeShopEvaluationView(this);
			mainLayout.addView(view, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.setup(this, item);
		}
	}

	/** Sets the title; a view given with it stands at the title bar's right. */
	public void setHeaderTitle(String title, View right) {
		// Each call with a non-null view adds one more child to the label's parent, after its
		// existing children; calling it twice adds two views.
		titleText.setText(title);
		if (right != null)
			((ViewGroup) titleText.getParent()).addView(right);
	}

	/**
	 * Registers a callback of the shown view: ActionCallbacks run on resume, ContextCallbacks when
	 * a child screen asks for a reload (and the first one is the menu's back row), the others on
	 * the lifecycle event they are named after.
	 */
	public void register(Object callback) {
		// Only the first ContextCallback becomes the menu's listener, since later ones find one
		// already set. All of them still run on result code 2.
		callbacks.add(callback);
		if (callback instanceof ContextCallback && BaseMenuBar.getListener(menuBar) == null)
			BaseMenuBar.setListener(menuBar, (ContextCallback) callback);
	}

	/** Hides the soft keyboard. */
	public void hideInput() {
		// With no focused view there is no window token to hide the keyboard from, so nothing is
		// done.
		View focus = getCurrentFocus();
		if (focus != null)
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}

	/** Shows the title of the content the shown view loaded (told on loading and on resume). */
	public void showContentInfo(ContentShowInfo info) {
		// Skipped when no info is given; otherwise the loaded detail's title replaces the current
		// one.
		if (info != null && !info.detail.title.equals(""))
			titleText.setText(info.detail.title);
	}

	/** The shown view's MenuUpdater fills the options menu. */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Every MenuUpdater gets the same menu in registration order, and the platform's answer is
		// returned unchanged.
		for (Object callback : callbacks)
			if (callback instanceof MenuUpdater)
				((MenuUpdater) callback).updateMenu(menu);
		return super.onPrepareOptionsMenu(menu);
	}

	/** Told of each list page the shown list loads. */
	public void onListLoaded(ListResult list) {
		// Overwritten on each page, so only the latest page is kept.
		listInfo = list;
	}

	/** Shows or hides the menu. */
	public void toggleMenu() {
		menuBar.toggle();
	}

	/** Slides the content aside to uncover the menu, or back over it. */
	public void slideContent(boolean open) {
		// A translation other than 0 counts as open, so asking for the state already shown, or
		// asking while a slide runs, does nothing.
		if (animating || open == (slidingMenu.getTranslationX() != 0))
			return;
		// The task gets the menu width and a step of one eighth of it, signed by direction: 810 px
		// gives 810 and +101 to open, or -101 to close.
		int width = menuBar.getLayoutParams().width;
		new ProgressTask(this).execute((Object[]) new Integer[] { width,
				open ? width / 8 : -width / 8 });
	}

	/**
	 * Lets the sliding task mark the start and end of a slide.
	 */
	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
	}

	/**
	 * Adds dx to the current translation, so repeated steps add up and positive values move the
	 * layer right.
	 */
	public static void moveBy(BaseActivity activity, int dx) {
		activity.slidingMenu.setTranslationX(activity.slidingMenu.getTranslationX() + dx);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs over a copy, so a callback that registers another while being called causes no
		// ConcurrentModificationException.
		for (Object callback : new ArrayList<Object>(callbacks))
			if (callback instanceof ActionCallback)
				((ActionCallback) callback).onAction();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for request code 60234 are handled here. Every other result goes only to
		// the ActivityResultCallbacks below.
		if (requestCode == 60234) {
			switch (resultCode) {
			// Code 1 closes this screen, and code 2 tells each ContextCallback to reload.
			case 1:
				finish();
				break;
			case 2:
				for (Object callback : new ArrayList<Object>(callbacks))
					if (callback instanceof ContextCallback)
						((ContextCallback) callback).onCallback();
				break;
			// Code 6 closes this screen and reports 2 to the screen below. If that screen is a
			// BaseActivity that asked with the same code, it then runs its ContextCallbacks.
			case 6:
				setResult(2);
				finish();
				break;
			case 7:
			case 8:
				// CLEAR_TOP with SINGLE_TOP finishes the screens above an existing main in the
				// task and hands this intent to main instead of making a new one. Code 8 also adds
				// RELOAD.
				Intent home = new Intent(this, main.class);
				home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				if (resultCode == 8)
					home.putExtra("RELOAD", true);
				startActivity(home);
				break;
			}
		}
		// Every ActivityResultCallback sees every result, even after finish() has been called
		// above.
		for (Object callback : new ArrayList<Object>(callbacks))
			if (callback instanceof ActivityResultCallback)
				((ActivityResultCallback) callback).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Each SaveStateCallback writes into the same bundle after the platform has saved its own
		// state.
		for (Object callback : callbacks)
			if (callback instanceof SaveStateCallback)
				((SaveStateCallback) callback).onSaveInstanceState2(outState);
	}

	@Override
	protected void onDestroy() {
		// The callbacks are told before super.onDestroy runs.
		for (Object callback : callbacks)
			if (callback instanceof DestroyCallback)
				((DestroyCallback) callback).onDestroy();
		super.onDestroy();
	}
}
