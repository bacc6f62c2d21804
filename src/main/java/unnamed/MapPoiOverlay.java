/*
 * Baidu itemized overlay that places one marker for each list entry with coordinates and handles
 * taps on those markers. The constructor filters the entries and adds an overlay item to the map
 * view's list for each entry it keeps. A first tap on a marker moves the popup above it and shows
 * the entry's title. A second tap on the same marker runs the entry's default action or opens a
 * map card, and a tap on the map itself hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralrotra.client795790.MapCardActivity;
import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapPoiOverlay extends ItemizedOverlay {
	private ArrayList items;

	private GeoPoint points[];

	private TextView popupText;

	private CListMapView mapView;

	public MapPoiOverlay(CListMapView mapView, Drawable marker,
			ArrayList items, MapView mView) {
		super(marker, mView);
		this.mapView = mapView;
		this.items = new ArrayList();
		// Entries with an empty latitude or longitude leave a null slot, get no overlay item and are
		// left out of this.items, so overlay indices line up with the indices of this.items.
		points = new GeoPoint[items.size()];
		for (int i = 0; i < points.length; i++) {
			// Only an exact empty string skips an entry; text that is not a number makes
			// parseDouble throw NumberFormatException out of the constructor.
			if (!((ListEntry) items.get(i)).detail.mapItem.latitude
					.equals("")
					&& !((ListEntry) items.get(i)).detail.mapItem.longitude
							.equals("")) {
				// Coordinates become integer microdegrees, so 30.5 gives 30500000; the cast
				// truncates toward zero.
				points[i] = new GeoPoint(
						(int) (Double
								.parseDouble(((ListEntry) items.get(i)).detail.mapItem.latitude) * 1E6D),
						(int) (Double
								.parseDouble(((ListEntry) items.get(i)).detail.mapItem.longitude) * 1E6D));
				CListMapView.getOverlayItems(mapView).add(new OverlayItem(points[i], "", ""));
				this.items.add(items.get(i));
			}
		}
	}

	@Override
	protected final boolean onTap(int index) {
		// A second tap on the selected marker runs its action; otherwise the popup moves to it
		if (CListMapView.getSelectedIndex(mapView) == index) {
			ListEntry entry = (ListEntry) items
					.get(CListMapView.getSelectedIndex(mapView));
			// The entry's first action flagged isDefault is chosen, falling back to its first
			// action; an entry without actions does nothing on the second tap.
			if (entry.actions != null && entry.actions.size() > 0) {
				ActionItem actionItem = (ActionItem) entry.actions.get(0);
				for (int i = 0; i < entry.actions.size(); i++) {
					if (((ActionItem) entry.actions.get(i)).isDefault) {
						actionItem = (ActionItem) entry.actions.get(i);
						break;
					}
				}
				if (actionItem != null) {
					// The selection is reset before acting, so the next tap on this marker counts
					// as a first tap again.
					CListMapView.setSelectedIndex(mapView, -1);
					// The card receives the entry's map item as a serializable extra.
					if (actionItem.actionType == 16) {
						// Action type 16 opens MapCardActivity with isExtends set and NEW_TASK
						// added to the flags.
						Intent intent = new Intent(CListMapView.getHostActivity(mapView),
								MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putSerializable("mapitem", entry.detail.mapItem);
						intent.putExtras(bundle);
						CListMapView.getHostActivity(mapView).startActivity(intent);
					} else {
						// Every other action type goes through ActionHandler with the host
						// activity.
						ActionHandler.performAction(
								CListMapView.getHostActivity(mapView), actionItem, null);
					}
				}
			}
		} else {
			// The popup is placed at the tapped overlay item's point, and its title comes from the
			// entry at the same index.
			GeoPoint point = ((OverlayItem) CListMapView.getOverlayItems(mapView).get(index))
					.getPoint();
			// The bottom-centre gravity anchors the popup above the marker point.
			CListMapView.getMapView().updateViewLayout(
					CListMapView.getPopupView(), new MapView.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, point,
							Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			popupText = (TextView) CListMapView.getPopupView().findViewById(
					R.id.popuptext);
			popupText
					.setText(((ListEntry) items.get(index)).detail.mapItem.title);
			// Recording the index makes the next tap on this marker run its action.
			CListMapView.setSelectedIndex(mapView, index);
		}
		// Marker taps are always reported as handled.
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint gPoint, MapView mView) {
		// A tap on the map hides the popup before the superclass handles the tap.
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(gPoint, mView);
	}
}
