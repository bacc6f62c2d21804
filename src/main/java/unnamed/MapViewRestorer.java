/*
 * Restores a saved instance state Bundle into the map view held statically by CListMapView.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client795790.view.CListMapView;

public class MapViewRestorer {
	
	public MapViewRestorer(CListMapView view) {
	
	}
	
	public void restoreState(Bundle state) {
		CListMapView.getMapView().onRestoreInstanceState(state);
	}
}
