/*
 * Action callback that forwards resume to the map view returned by CListMapView.getMapView.
 */
package unnamed;

import cn.ralrotra.client795790.view.CListMapView;

public final class MapResumeListener implements ActionCallback {
	public MapResumeListener(CListMapView view) {
	}

	@Override
	public final void onAction() {
		CListMapView.getMapView().onResume();
	}
}
