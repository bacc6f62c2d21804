// Stand-in for the Baidu map SDK's Overlay: a layer kept in MapView.getOverlays().
package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public abstract class Overlay {
	/** Called by the map for a tap at the point; true means the tap was handled. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}

	/** Draws the layer onto the map. */
	protected void draw(Canvas canvas, MapView mapView) {
	}
}
