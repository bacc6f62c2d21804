/*
 * Shows one map entry as a card. BaseActivity.onCreate calls the show override below, which stores
 * the entry and the picture size and adds a MapCardView. That view hands its widgets back through
 * the setters. startLoading then runs a MapCardLoader on the UI thread, which reads the entry, the
 * size and the widgets through the static getters.
 */
package cn.ralrotra.client795790;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DensityUtil;
import unnamed.ListEntry;
import unnamed.MapCardLoader;
import unnamed.MapCardView;

/**
 * The card of a place on a map list (extra "mapitem", the entry's map item): its picture, title,
 * company, address and phone; tapping the card opens the dialer with the phone.
 */
public class MapCardActivity extends BaseActivity {

	/**
	 * Read from the intent in show, before the card view is made.
	 */
	private ListEntry.MapItem cardInfo;

	/** The picture's size in pixels, as the card layout shows it (80dp). */
	private int imageSize;

	/**
	 * The card's widgets are null until MapCardView passes them in through the setters.
	 */
	private ImageView cardImage;

	private TextView titleView;

	private TextView companyView;

	private TextView addressView;

	private TextView telView;

	private RelativeLayout cardLayout;

	/**
	 * Replaces BaseActivity's dispatch, so none of its extras or item codes are looked at. It runs
	 * from BaseActivity.onCreate after mainLayout exists.
	 */
	@Override
	protected void show(Intent intent) {
		cardInfo = (ListEntry.MapItem) intent.getSerializableExtra("mapitem");
		imageSize = DensityUtil.dipToPx(this, 80);
		// The card is only as tall as its content, not the whole content area.
		mainLayout.addView(new MapCardView(this, this), new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** Fills the card once its views are registered. */
	public static void startLoading(MapCardActivity activity) {
		// runOnUiThread runs the loader at once when already on the UI thread, and otherwise posts
		// it.
		activity.runOnUiThread(new MapCardLoader(activity));
	}

	public static ListEntry.MapItem getCardInfo(MapCardActivity activity) {
		return activity.cardInfo;
	}

	/**
	 * Width and height both return imageSize, so the picture area is square.
	 */
	public static int getImageWidth(MapCardActivity activity) {
		return activity.imageSize;
	}

	public static int getImageHeight(MapCardActivity activity) {
		return activity.imageSize;
	}

	public static ImageView getCardImage(MapCardActivity activity) {
		return activity.cardImage;
	}

	public static void setCardImage(MapCardActivity activity, ImageView view) {
		activity.cardImage = view;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.titleView;
	}

	public static void setTitleView(MapCardActivity activity, TextView view) {
		activity.titleView = view;
	}

	public static TextView getCompanyView(MapCardActivity activity) {
		return activity.companyView;
	}

	public static void setCompanyView(MapCardActivity activity, TextView view) {
		activity.companyView = view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static TextView getTelView(MapCardActivity activity) {
		return activity.telView;
	}

	public static void setTelView(MapCardActivity activity, TextView view) {
		activity.telView = view;
	}

	public static RelativeLayout getCardLayout(MapCardActivity activity) {
		return activity.cardLayout;
	}

	public static void setCardLayout(MapCardActivity activity, RelativeLayout layout) {
		activity.cardLayout = layout;
	}
}
