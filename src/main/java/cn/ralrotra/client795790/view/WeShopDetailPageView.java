/*
 * Builds an item's detail screen in code inside a scroll view: an image gallery, the title, the
 * price, an expandable info panel and a grid of friend thumbnails. The info panel starts invisible
 * inside a frame and is shifted up by its own height through movePanel once its first layout is
 * done. The header's click goes to ExpandToggleListener. The static accessors expose the arrow,
 * panel, grid, activity and the animating and collapsed flags to helper classes.
 */
package cn.ralrotra.client795790.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.component.MyGridView;
import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.DetailPageAdapter;
import unnamed.DetailResult;
import unnamed.ExpandToggleListener;
import unnamed.ThumbnailAdapter;

/**
 * An item's detail page: its images to swipe through, title and price, the info panel that
 * slides open and shut under its header, and the friends who like the item, each opening their
 * page.
 */
public class WeShopDetailPageView extends ScrollView {

	private BaseActivity activity;

	private ImageView arrowView;

	/** The info panel; shut, it sits its own height above its place, out of sight. */
	private View expandPanel;

	private GridView thumbnailGrid;

	private boolean animating;

	/**
	 * Starts true, matching the panel being moved out of sight after its first layout.
	 */
	private boolean collapsed = true;

	public WeShopDetailPageView(Context context) {
		super(context);
	}

	/** Shows the item's detail. */
	public void bind(BaseActivity activity, ActionItem item, DetailResult result) {
		this.activity = activity;
		activity.setHeaderTitle(result.title, null);
		// 8 dp converted to pixels. This one value pads the title, price, header, info panel and
		// friends label.
		int pad = DensityUtil.dipToPx(activity, 8);
		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(LinearLayout.VERTICAL);
		addView(column);

		Gallery images = new Gallery(activity);
		images.setSpacing(0);
		images.setAdapter(new DetailPageAdapter(this, result.images));
		// The gallery height is a fixed share of the screen width. For example, a width of 1080
		// gives 1080 * 739 / 1000 = 798 px.
		column.addView(images, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				activity.screenWidth * 739 / 1000));
		TextView title = new TextView(activity);
		title.setText(result.title);
		title.setTextSize(18);
		title.setPadding(pad, pad, pad, 0);
		column.addView(title);
		TextView price = new TextView(activity);
		price.setText(result.price.display());
		// Opaque red in ARGB.
		price.setTextColor(0xffe53935);
		price.setTextSize(18);
		price.setPadding(pad, pad, pad, pad);
		column.addView(price);

		LinearLayout header = new LinearLayout(activity);
		header.setPadding(pad, pad, pad, pad);
		TextView infoTitle = new TextView(activity);
		infoTitle.setText(R.string.detail_info_title);
		// Width 0 with weight 1 lets the label take all the spare width, which pushes the arrow to
		// the right end of the header.
		header.addView(infoTitle, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		arrowView = new ImageView(activity);
		arrowView.setImageResource(R.drawable.select_arr_down);
		header.addView(arrowView);
		header.setOnClickListener(new ExpandToggleListener(this));
		column.addView(header);
		// The frame is as tall as the panel's visible part and clips the rest.
		FrameLayout frame = new FrameLayout(activity);
		TextView info = new TextView(activity);
		info.setText(result.info);
		info.setPadding(pad, 0, pad, pad);
		// INVISIBLE rather than GONE, so the panel is still measured and gets a real height for
		// the layout listener below.
		info.setVisibility(View.INVISIBLE);
		expandPanel = info;
		frame.addView(info, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		column.addView(frame);
		// Height is 0 until layout has run, so the shift waits for the first global layout.
		expandPanel.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					public void onGlobalLayout() {
						// Once its height is known, the shut panel moves out of sight.
						expandPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						// topMargin goes from 0 to minus the height. For example, a 300 px panel
						// ends at -300, just above the frame's visible part.
						movePanel(WeShopDetailPageView.this, -expandPanel.getHeight());
					}
				});

		TextView friends = new TextView(activity);
		friends.setText(R.string.detail_friends_title);
		friends.setPadding(pad, pad, pad, pad);
		column.addView(friends);
		thumbnailGrid = new MyGridView(activity, null);
		// Eight thumbnails per row.
		thumbnailGrid.setNumColumns(8);
		thumbnailGrid.setAdapter(new ThumbnailAdapter(this, result.friends));
		column.addView(thumbnailGrid);
	}

	/** Moves the info panel down by dy pixels (up if negative). */
	public static void movePanel(WeShopDetailPageView view, int dy) {
		// The cast holds because the panel was added to a FrameLayout with
		// FrameLayout.LayoutParams.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.expandPanel
				.getLayoutParams();
		// dy is added to the margin rather than replacing it, so moves accumulate. A shut panel at
		// -h moved by +h sits at 0, fully shown.
		params.topMargin += dy;
		// Setting the params again makes the view lay out with the changed margin.
		view.expandPanel.setLayoutParams(params);
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static View getArrowView(WeShopDetailPageView view) {
		return view.arrowView;
	}

	public static View getExpandPanel(WeShopDetailPageView view) {
		return view.expandPanel;
	}

	public static GridView getThumbnailGrid(WeShopDetailPageView view) {
		return view.thumbnailGrid;
	}

	public static boolean isAnimating(WeShopDetailPageView view) {
		return view.animating;
	}

	public static void setAnimating(WeShopDetailPageView view, boolean animating) {
		view.animating = animating;
	}

	public static boolean isCollapsed(WeShopDetailPageView view) {
		return view.collapsed;
	}

	public static void setCollapsed(WeShopDetailPageView view, boolean collapsed) {
		view.collapsed = collapsed;
	}
}
