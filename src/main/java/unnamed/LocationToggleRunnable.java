/*
 * Flips the map view's locating flag and applies the new state. Turning it on starts the location
 * client if needed, requests a fix, enables the compass and sets the updating icon. Turning it off
 * stops the client and compass and restores the plain icon.
 */
package unnamed;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.CListMapView;

final class LocationToggleRunnable implements Runnable {

	private LocationToggleListener owner;
	
	LocationToggleRunnable(LocationToggleListener listener)
	{
		this.owner=listener;
	}

	@Override
	public final void run() {
		CListMapView.setLocating(owner.view, !CListMapView.isLocating(owner.view));
		if (CListMapView.isLocating(owner.view)) {
			// The isStarted checks keep start and stop from being called on a client that is
			// already in that state.
			if (!CListMapView.getLocationClient(owner.view).isStarted())
				CListMapView.getLocationClient(owner.view).start();
			CListMapView.prepareLocation(owner.view);
			CListMapView.getLocationClient(owner.view).requestLocation();
			CListMapView.getLocationOverlay(owner.view).enableCompass();
			CListMapView.getLocationButton(owner.view).setBackgroundResource(R.drawable.location_update);
		} else {
			if (CListMapView.getLocationClient(owner.view).isStarted())
				CListMapView.getLocationClient(owner.view).stop();
			CListMapView.getLocationOverlay(owner.view).disableCompass();
			CListMapView.getLocationButton(owner.view).setBackgroundResource(R.drawable.location);
		}
	}

}
