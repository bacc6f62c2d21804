// Stand-in for the Baidu map SDK's MyLocationOverlay: keeps the user's position and draws a dot
// there; the compass calls do nothing.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LocationData data;

	public MyLocationOverlay(MapView mapView) {
		paint.setColor(Color.BLUE);
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
	}

	public void disableCompass() {
	}

	@Override
	protected void draw(Canvas canvas, MapView mapView) {
		if (data == null)
			return;
		Point p = mapView.toPixels(new GeoPoint((int) (data.latitude * 1E6), (int) (data.longitude * 1E6)));
		canvas.drawCircle(p.x, p.y, 8, paint);
	}
}
