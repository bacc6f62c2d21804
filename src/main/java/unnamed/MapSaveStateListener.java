/*
 * Save-state callback that hands the bundle to the map view from CListMapView.getMapView so it
 * stores its own state.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client795790.view.CListMapView;

public final class MapSaveStateListener implements SaveStateCallback {
	public MapSaveStateListener(CListMapView view) {
	}

	@Override
	public final void onSaveInstanceState2(Bundle state) {
		CListMapView.getMapView().onSaveInstanceState(state);
	}
}
