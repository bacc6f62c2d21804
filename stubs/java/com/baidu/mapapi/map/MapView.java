// Stand-in for the Baidu map SDK's MapView: a plain ViewGroup with a centre and zoom, a list of
// overlays and child views pinned to map points. No tiles are drawn: a plain background with the
// overlays' markers on it. performTap (or a touch, once clicks are enabled) dispatches a tap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	private static final String KEY_LAT = "mapview.centerLatE6";
	private static final String KEY_LON = "mapview.centerLonE6";
	private static final String KEY_ZOOM = "mapview.zoom";

	private final List<Overlay> overlays = new ArrayList<>();
	private final MapController controller = new MapController(this);
	private GeoPoint center = new GeoPoint(0, 0);
	private int zoom = 12;
	private boolean destroyed;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	void setCenter(GeoPoint point) {
		if (point != null) {
			center = point;
			requestLayout();
			invalidate();
		}
	}

	void setZoom(int zoom) {
		this.zoom = zoom;
		requestLayout();
		invalidate();
	}

	/**
	 * Does nothing in this stub; the SDK's MapView shows or hides its built-in zoom buttons here.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	/** Redraws the map after its overlays changed. */
	public void refresh() {
		invalidate();
	}

	public void onPause() {
	}

	public void onResume() {
	}

	/** Drops the overlays and pinned views; taps are ignored afterwards. */
	public void destroy() {
		destroyed = true;
		overlays.clear();
		removeAllViews();
	}

	public void onSaveInstanceState(Bundle state) {
		if (state == null)
			return;
		state.putInt(KEY_LAT, center.getLatitudeE6());
		state.putInt(KEY_LON, center.getLongitudeE6());
		state.putInt(KEY_ZOOM, zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		if (state == null || !state.containsKey(KEY_ZOOM))
			return;
		setCenter(new GeoPoint(state.getInt(KEY_LAT), state.getInt(KEY_LON)));
		setZoom(state.getInt(KEY_ZOOM));
	}

	/** A tap at the point: the overlays, topmost first, are offered it until one handles it. */
	public boolean performTap(GeoPoint point) {
		if (destroyed)
			return false;
		for (int i = overlays.size() - 1; i >= 0; i--)
			if (overlays.get(i).onTap(point, this))
				return true;
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!controller.isClickEnabled())
			return super.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_UP)
			performTap(fromPixels((int) event.getX(), (int) event.getY()));
		return true;
	}

	/** Micro-degrees per pixel at the current zoom (a flat projection). */
	private double e6PerPixel() {
		return 360E6 / (256.0 * (1 << zoom));
	}

	/** The point's position in this view's pixels; the centre sits in the middle of the view. */
	Point toPixels(GeoPoint p) {
		double k = e6PerPixel();
		return new Point(getWidth() / 2 + (int) Math.round((p.getLongitudeE6() - center.getLongitudeE6()) / k),
				getHeight() / 2 - (int) Math.round((p.getLatitudeE6() - center.getLatitudeE6()) / k));
	}

	GeoPoint fromPixels(int x, int y) {
		double k = e6PerPixel();
		return new GeoPoint(center.getLatitudeE6() - (int) Math.round((y - getHeight() / 2) * k),
				center.getLongitudeE6() + (int) Math.round((x - getWidth() / 2) * k));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(0xEE, 0xEB, 0xE3));
		for (Overlay o : overlays)
			o.draw(canvas, this);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChildren(widthSpec, heightSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
	}

	/** Each child is placed with its align corner on its point (or on the view's top left). */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			Point p = lp.point != null ? toPixels(lp.point) : new Point(0, 0);
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			int x = p.x, y = p.y;
			switch (lp.align & Gravity.HORIZONTAL_GRAVITY_MASK) {
			case Gravity.CENTER_HORIZONTAL -> x -= w / 2;
			case Gravity.RIGHT -> x -= w;
			default -> { }
			}
			switch (lp.align & Gravity.VERTICAL_GRAVITY_MASK) {
			case Gravity.CENTER_VERTICAL -> y -= h / 2;
			case Gravity.BOTTOM -> y -= h;
			default -> { }
			}
			child.layout(x, y, x + w, y + h);
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, LayoutParams.TOP_LEFT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p.width, p.height, null, LayoutParams.TOP_LEFT);
	}

	/** Size, the map point a child is pinned to (null = top left of the view) and which corner sits there. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public static final int TOP_LEFT = Gravity.TOP | Gravity.LEFT;

		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}
}
