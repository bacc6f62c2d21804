/*
 * Location listener that copies each non-null fix into the map view's location data. It then
 * pushes that data to the location overlay, refreshes the map and animates to the new position.
 */
package unnamed;

import cn.ralrotra.client795790.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {
	private CListMapView mapView;

	public MapLocationListener(CListMapView view) {
		mapView = view;
	}

	@Override
	public final void onReceiveLocation(final BDLocation location) {
		if (location != null) {
			CListMapView.getLocationData(mapView).latitude = location
					.getLatitude();
			CListMapView.getLocationData(mapView).longitude = location
					.getLongitude();
			CListMapView.getLocationData(mapView).accuracy = location
					.getRadius();
			// The direction value comes from BDLocation.getDerect as the library spells it.
			CListMapView.getLocationData(mapView).direction = location
					.getDerect();
			CListMapView.getLocationOverlay(mapView).setData(CListMapView.getLocationData(mapView));
			CListMapView.getMapView().refresh();
			// Degrees are scaled by 1E6 into the integer microdegrees GeoPoint takes, so 30.5
			// becomes 30500000; a what-1 message from the UI handler goes along with the target.
			CListMapView.getMapController(mapView).animateTo(new GeoPoint(
					(int) (CListMapView.getLocationData(mapView).latitude * 1E6),
					(int) (CListMapView.getLocationData(mapView).longitude * 1E6)), CListMapView.getUiHandler(mapView)
					.obtainMessage(1));
		}
	}

	@Override
	public final void onReceivePoi(BDLocation location) {
	}
}
