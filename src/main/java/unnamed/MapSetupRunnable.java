/*
 * Sets up the map for a loaded result. It centres the map at zoom 14 on the first entry's
 * location, turns on click handling and built-in zoom controls, adds a marker overlay built from
 * the result entries, and adds a popup view that starts hidden.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupRunnable implements Runnable {

	private CListMapView view;

	public MapSetupRunnable(CListMapView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// Latitude and longitude arrive as decimal strings and are scaled by one million to the
		// integer microdegrees GeoPoint takes, e.g. "31.2304" becomes 31230400; the result needs
		// at least one entry, and both strings must parse as numbers.
		GeoPoint point = new GeoPoint(
				(int) (Double
						.parseDouble(((ListEntry) CListMapView.getResult(view).entries.get(0)).detail.mapItem.latitude) * 1000000),
				(int) (Double
						.parseDouble(((ListEntry) CListMapView.getResult(view).entries.get(0)).detail.mapItem.longitude) * 1000000));
		CListMapView.getMapController(view).setZoom(14);
		CListMapView.getMapController(view).setCenter(point);
		CListMapView.getMapController(view).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		Drawable drawable = view.getResources().getDrawable(R.drawable.mapmarker);
		// Bounds are set to the drawable's intrinsic size so the overlay draws the marker at that
		// size.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		CListMapView.setOverlay(view,
				new MapPoiOverlay(view, drawable, CListMapView.getResult(view).entries,
						CListMapView.getMapView()));
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(view));
		CListMapView.getOverlay(view).addItem(CListMapView.getOverlayItems(view));
		CListMapView.getMapView().refresh();
		CListMapView.setPopupView(CListMapView.getHostActivity(view).getLayoutInflater().inflate(R.layout.popview, null));
		CListMapView.getMapView().addView(CListMapView.getPopupView(),
				new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null,
						Gravity.TOP | Gravity.LEFT));
		CListMapView.getPopupView().setVisibility(View.GONE);
	}

}
