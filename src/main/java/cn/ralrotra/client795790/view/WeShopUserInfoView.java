/*
 * Builds a user's home page inside one scrolling column: avatar, name, signature, a row of
 * followed users' avatars, a sliding filter panel, and two action labels. Avatar images load later
 * through UserAvatarLoadRunnable, posted to this view. Tapping the filters label starts
 * ProgressAnimationTask with the panel's height and a signed step; that task moves the panel
 * through moveFilterPanel, which shifts the panel's top margin. filtersOpen flips on each tap.
 * hideAccount and lastActionCode are shared with the listeners through the static accessors.
 */
package cn.ralrotra.client795790.view;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.component.RoundImageView;
import unnamed.DensityUtil;
import unnamed.DetailItem;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType6ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.HideAccountClickListener;
import unnamed.ProgressAnimationTask;
import unnamed.UserActionClickListener;
import unnamed.UserAvatarLoadRunnable;
import unnamed.UserFollowClickListener;
import unnamed.UserInfo;

/**
 * A user's home page: avatar, name and signature, the users followed (each opens their page),
 * the filters (each opens its list; the panel slides shut and open), the user's page (262, for a
 * result) and the options menu with the hide-account switch.
 */
public class WeShopUserInfoView extends ScrollView {

	private BaseActivity activity;

	/** The code of the last action run from the page (232, 200009). */
	private int lastActionCode;

	/** The sliding filter panel. */
	private View filterPanel;

	/**
	 * Starts true because the panel begins at its natural position.
	 */
	private boolean filtersOpen = true;

	/** "1" when the account is hidden, "0" when not. */
	private String hideAccount;

	public WeShopUserInfoView(Context context) {
		super(context);
	}

	public void showUserInfo(BaseActivity activity, UserInfo userInfo, String plusParams) {
		this.activity = activity;
		// Copied once when the page is shown.
		this.hideAccount = userInfo.hideAccount;
		activity.setHeaderTitle(userInfo.user.user.name, null);
		int pad = DensityUtil.dipToPx(activity, 8);
		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(LinearLayout.VERTICAL);
		column.setPadding(pad, pad, pad, pad);
		// A ScrollView hosts only one direct child, so every row goes into this column.
		addView(column);
		column.addView(avatar(userInfo.user));
		text(column, userInfo.user.user.name);
		text(column, userInfo.signature);

		text(column, activity.getString(R.string.user_follows));
		LinearLayout follows = new LinearLayout(activity);
		// Each entry is cast to DetailItem; any other element type throws ClassCastException.
		for (Object follow : userInfo.follows) {
			View avatar = avatar((DetailItem) follow);
			avatar.setOnClickListener(new UserFollowClickListener(this, (DetailItem) follow));
			follows.addView(avatar);
		}
		column.addView(follows);

		text(column, activity.getString(R.string.user_filters)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Slides the panel shut (up by its height) or open, 10 px a step.
				int height = filterPanel.getHeight();
				// THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of
				// waiting in the serial queue. The parameters are the start height and the step:
				// -10 while open, +10 while shut.
				new ProgressAnimationTask(WeShopUserInfoView.this).executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) new Integer[] { height, filtersOpen ? -10 : 10 });
				// Flipped as soon as the task starts, not when it ends, so a tap during a slide
				// starts another task in the other direction.
				filtersOpen = !filtersOpen;
			}
		});
		// The frame gives the panel FrameLayout.LayoutParams, which is the type moveFilterPanel
		// casts to.
		FrameLayout frame = new FrameLayout(activity);
		LinearLayout filters = new LinearLayout(activity);
		filters.setOrientation(LinearLayout.VERTICAL);
		text(filters, activity.getString(R.string.user_filter_3)).setOnClickListener(new FilterType3ClickListener(this));
		text(filters, activity.getString(R.string.user_filter_4)).setOnClickListener(new FilterType4ClickListener(this));
		text(filters, activity.getString(R.string.user_filter_5)).setOnClickListener(new FilterType5ClickListener(this));
		text(filters, activity.getString(R.string.user_filter_6)).setOnClickListener(new FilterType6ClickListener(this));
		text(filters, activity.getString(R.string.user_filter_8)).setOnClickListener(new FilterType8ClickListener(this));
		frame.addView(filters, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		column.addView(frame);
		// The inner list of filters is what slides, not the frame.
		filterPanel = filters;

		text(column, activity.getString(R.string.user_page)).setOnClickListener(new UserActionClickListener(this));
		text(column, activity.getString(R.string.user_options)).setOnClickListener(new HideAccountClickListener(this));
	}

	private RoundImageView avatar(DetailItem user) {
		RoundImageView avatar = new RoundImageView(activity);
		// 70 dp converted to pixels for a square avatar.
		int size = DensityUtil.dipToPx(activity, 70);
		avatar.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		// post queues the load for the UI thread, so the avatar is returned and added before its
		// image is set.
		post(new UserAvatarLoadRunnable(this, user, avatar));
		return avatar;
	}

	private TextView text(LinearLayout parent, String text) {
		TextView view = new TextView(activity);
		view.setText(text);
		view.setTextSize(16);
		// Padding is in pixels; setTextSize(16) above is in sp.
		view.setPadding(0, 8, 0, 8);
		parent.addView(view);
		return view;
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static void setLastActionCode(WeShopUserInfoView view, int code) {
		view.lastActionCode = code;
	}

	/** Moves the filter panel down by dy pixels (up if negative). */
	public static void moveFilterPanel(WeShopUserInfoView view, int dy) {
		// The margin accumulates: starting from 0, two calls with -10 leave it at -20.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.filterPanel.getLayoutParams();
		params.topMargin += dy;
		// Setting the params again makes the new margin take effect in layout.
		view.filterPanel.setLayoutParams(params);
	}

	public static String getHideAccount(WeShopUserInfoView view) {
		return view.hideAccount;
	}
}
