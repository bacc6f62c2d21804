// Stand-in for the Baidu map SDK's ItemizedOverlay: keeps marker items and turns a map tap near
// one into onTap(index).
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {
	/** A tap this close to a marker's point, in pixels, hits it (or half the marker, if larger). */
	private static final int HIT_RADIUS_PX = 24;

	private final Drawable marker;
	private final List<OverlayItem> items = new ArrayList<>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
	}

	public void addItem(OverlayItem item) {
		items.add(item);
	}

	public void addItem(List<OverlayItem> list) {
		items.addAll(list);
	}

	public int size() {
		return items.size();
	}

	public OverlayItem getItem(int index) {
		return items.get(index);
	}

	/** Called when the item at index is tapped; true means handled. */
	protected boolean onTap(int index) {
		return false;
	}

	/** Finds the item nearest to the tapped point, within reach, and hands it to onTap(int). */
	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		Point tap = mapView.toPixels(point);
		int reach = HIT_RADIUS_PX;
		if (marker != null)
			reach = Math.max(reach, Math.max(marker.getBounds().width(), marker.getBounds().height()) / 2);
		int hit = -1;
		long best = (long) reach * reach;
		for (int i = 0; i < items.size(); i++) {
			Point p = mapView.toPixels(items.get(i).getPoint());
			long dx = p.x - tap.x, dy = p.y - tap.y;
			if (dx * dx + dy * dy <= best) {
				best = dx * dx + dy * dy;
				hit = i;
			}
		}
		return hit >= 0 && onTap(hit);
	}

	/** Draws the marker with its bottom centre on each item's point. */
	@Override
	protected void draw(Canvas canvas, MapView mapView) {
		if (marker == null)
			return;
		Rect b = marker.getBounds();
		for (OverlayItem item : items) {
			Point p = mapView.toPixels(item.getPoint());
			canvas.save();
			canvas.translate(p.x - b.width() / 2f, p.y - b.height());
			marker.draw(canvas);
			canvas.restore();
		}
	}
}
