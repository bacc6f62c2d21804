/*
 * Forwards a pause to the map view held statically by CListMapView.
 */
package unnamed;

import cn.ralrotra.client795790.view.CListMapView;

public class MapViewPauser {
	
	public MapViewPauser(CListMapView view) {
	
	}
	
	public void pause() {
		CListMapView.getMapView().onPause();
	}
}
