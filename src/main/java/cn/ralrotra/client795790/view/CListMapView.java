package cn.ralrotra.client795790.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.DensityUtil;
import unnamed.ListResult;
import unnamed.LocationToggleListener;
import unnamed.MapDestroyListener;
import unnamed.MapLocationListener;
import unnamed.MapPoiOverlay;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapSetupRunnable;

/**
 * A server list (style 10) as a Baidu map: a marker for each entry with coordinates, centred on
 * the first entry, a popup with the title of the marker tapped, and a button that toggles
 * following the user's location. The map and its popup are shared by all map lists.
 */
public class CListMapView extends RelativeLayout {

	/**
	 * One map for all map lists: each new CListMapView replaces it, so the static accessors of an
	 * earlier view reach the newest map, not the one that view was built with.
	 */
	private static MapView mapView;

	private static View popupView;

	private BaseActivity activity;

	private ListResult result;

	private MapPoiOverlay overlay;

	/** The markers of the entries with coordinates, in the order of the entries. */
	private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();

	/** The marker whose popup shows; -1 for none. */
	private int selectedIndex = -1;

	private LocationClient locationClient;

	private MyLocationOverlay locationOverlay;

	/**
	 * One object reused for every fix rather than one per fix.
	 */
	private final LocationData locationData = new LocationData();

	private final View locationButton;

	private boolean locating;

	/** Runs the location toggle; message 1 tells that the map has moved to a new fix. */
	private final Handler uiHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Other message codes are ignored; message 1 only restores the button's normal image.
			if (msg.what == 1)
				locationButton.setBackgroundResource(R.drawable.location);
		}
	};

	public CListMapView(Context context) {
		super(context);
		// Replaces the shared map; the popup view set for the previous map is not reset here.
		mapView = new MapView(context);
		addView(mapView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		locationButton = new ImageButton(context);
		locationButton.setBackgroundResource(R.drawable.location);
		// A 40 dp square button with margins of a quarter of its side, in pixels, on all four
		// edges.
		int size = DensityUtil.dipToPx(context, 40);
		LayoutParams params = new LayoutParams(size, size);
		params.addRule(ALIGN_PARENT_LEFT);
		params.addRule(ALIGN_PARENT_BOTTOM);
		params.setMargins(size / 4, size / 4, size / 4, size / 4);
		addView(locationButton, params);
	}

	/** Shows the entries of the list's page on the map and follows the activity's events. */
	public void setup(BaseActivity activity, ListResult result) {
		this.activity = activity;
		this.result = result;
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locationOverlay = new MyLocationOverlay(mapView);
		locationButton.setOnClickListener(new LocationToggleListener(this));
		activity.register(new MapResumeListener(this));
		activity.register(new MapDestroyListener(this));
		activity.register(new MapSaveStateListener(this));
		// Deferred through the view's queue: before the view is attached, View.post holds the
		// runnable until attachment, so it never runs ahead of setup's registrations.
		post(new MapSetupRunnable(this));
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static ListResult getResult(CListMapView view) {
		return view.result;
	}

	public static BaseActivity getHostActivity(CListMapView view) {
		return view.activity;
	}

	/**
	 * The view argument is not used; the controller is always the shared map's.
	 */
	public static MapController getMapController(CListMapView view) {
		return mapView.getController();
	}

	public static MapPoiOverlay getOverlay(CListMapView view) {
		return view.overlay;
	}

	public static void setOverlay(CListMapView view, MapPoiOverlay overlay) {
		view.overlay = overlay;
	}

	public static ArrayList<OverlayItem> getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	/** Puts the user's position (the location overlay) on the map, over the markers. */
	public static void prepareLocation(CListMapView view) {
		// The check keeps repeated calls from adding the same overlay twice. Added last, it is
		// drawn above the overlays already on the map.
		if (!mapView.getOverlays().contains(view.locationOverlay))
			mapView.getOverlays().add(view.locationOverlay);
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static View getLocationButton(CListMapView view) {
		return view.locationButton;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	public static Handler getUiHandler(CListMapView view) {
		return view.uiHandler;
	}
}
