package cn.ralrotra.client795790.view;

import java.util.ArrayList;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import unnamed.ActionItem;
import unnamed.ContextCallback;
import unnamed.HideAnimationListener;
import unnamed.ImageLoader;
import unnamed.MenuBarClickListener;
import unnamed.MenuItemAdapter;
import unnamed.ShowAnimationListener;

/**
 * The slide-in menu: a header that closes it and one row per menu action.
 */
public class BaseMenuBar extends LinearLayout {

	/** The app's menu rows, as the home page names them; until then only the home row. */
	public static final ArrayList appMenu = new ArrayList();

	static {
		// Built once when the class loads; every menu bar shares this list.
		ActionItem home = new ActionItem();
		home.actionType = 100;
		appMenu.add(home);
	}

	private boolean shown;

	private boolean animating;

	private ContextCallback listener;

	private MenuItemAdapter adapter;

	private BaseActivity activity;

	public BaseMenuBar(BaseActivity activity, ArrayList items, String title) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		setBackgroundColor(0xff333a44);
		TextView header = new TextView(activity);
		header.setText(title);
		header.setTextColor(0xffffffff);
		header.setTextSize(18);
		header.setPadding(24, 24, 24, 24);
		header.setOnClickListener(new MenuBarClickListener(this));
		addView(header);
		ListView list = new ListView(activity);
		adapter = new MenuItemAdapter(this, activity, items, title);
		list.setAdapter(adapter);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		// Starts hidden; toggle makes it visible before sliding in.
		setVisibility(INVISIBLE);
	}

	/** Slides the menu in, or out when it is shown, and the screen's content aside with it. */
	public void toggle() {
		// A toggle is ignored while a slide runs; the flag is changed through setAnimating.
		if (animating)
			return;
		// The content moves with the new state: aside on open, back on close.
		activity.slideContent(!shown);
		Animation animation;
		if (shown) {
			// Slides left from its place to one full width off screen.
			animation = new TranslateAnimation(0, -getWidth(), 0, 0);
			animation.setAnimationListener(new HideAnimationListener(this));
		} else {
			// Made visible first, or the slide in would not be seen.
			setVisibility(VISIBLE);
			animation = new TranslateAnimation(-getWidth(), 0, 0, 0);
			animation.setAnimationListener(new ShowAnimationListener(this));
		}
		animation.setDuration(250);
		// Keeps the end position; without it the menu would jump back when the slide ends.
		animation.setFillAfter(true);
		startAnimation(animation);
	}

	/**
	 * Overrides View.isShown: answers whether the menu is open, not whether the view and its
	 * parents are visible.
	 */
	public boolean isShown() {
		return shown;
	}

	/** Shows the rows of {@link #appMenu} again after it has changed. */
	public void refresh() {
		adapter.notifyDataSetChanged();
	}

	public static void setShown(BaseMenuBar menuBar, boolean shown) {
		menuBar.shown = shown;
	}

	public static void setAnimating(BaseMenuBar menuBar, boolean animating) {
		menuBar.animating = animating;
	}

	/** The activity's image loader; images are cached across all loaders. */
	public static ImageLoader getImageLoader(BaseMenuBar menuBar) {
		return menuBar.activity.imageLoader;
	}

	/** What the back row calls: the shown page's reload callback, or null. */
	public static ContextCallback getListener(BaseMenuBar menuBar) {
		return menuBar.listener;
	}

	public static void setListener(BaseMenuBar menuBar, ContextCallback listener) {
		menuBar.listener = listener;
	}
}
