/*
 * Click handler that posts a LocationToggleRunnable to the map view's UI handler, so the toggle
 * runs as its own message on that handler's thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.CListMapView;

public final class LocationToggleListener implements View.OnClickListener {

	final CListMapView view;

	public LocationToggleListener(CListMapView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		CListMapView.getUiHandler(view).post(new LocationToggleRunnable(this));
	}

}
