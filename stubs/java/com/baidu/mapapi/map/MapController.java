// Stand-in for the Baidu map SDK's MapController: sets its map's zoom and centre (animateTo jumps
// there at once).
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;
	private boolean clickEnabled;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	/** Zoom levels run from 3 (whole world) to 19; others are clamped. */
	public void setZoom(int zoom) {
		mapView.setZoom(Math.max(3, Math.min(19, zoom)));
	}

	public void setCenter(GeoPoint point) {
		mapView.setCenter(point);
	}

	/** Whether touches on the map are turned into taps on its overlays. */
	public void enableClick(boolean enabled) {
		clickEnabled = enabled;
	}

	boolean isClickEnabled() {
		return clickEnabled;
	}

	public void animateTo(GeoPoint point) {
		animateTo(point, null);
	}

	/** Centres the map on the point, then sends the message (if any) to its handler. */
	public void animateTo(GeoPoint point, Message done) {
		mapView.setCenter(point);
		if (done != null)
			done.sendToTarget();
	}
}
