/*
 * On destroy, stops the location client if one exists and then destroys the map view from
 * CListMapView.getMapView.
 */
package unnamed;

import cn.ralrotra.client795790.view.CListMapView;

public final class MapDestroyListener implements DestroyCallback {
	private CListMapView mapView;

	public MapDestroyListener(CListMapView view) {
		mapView = view;
	}

	@Override
	public final void onDestroy() {
		if (CListMapView.getLocationClient(mapView) != null)
			CListMapView.getLocationClient(mapView).stop();
		CListMapView.getMapView().destroy();
	}
}
