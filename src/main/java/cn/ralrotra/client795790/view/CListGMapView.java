package cn.ralrotra.client795790.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.BaseActivity;
import unnamed.ActionItem;
import unnamed.ListResult;
import unnamed.MapViewPauser;
import unnamed.MapViewRestorer;

/**
 * A map list (style 10) as a screen of its own, opened by ListLoadTask when the strings
 * map_list_enabled and map_list_mode are "1" and "2": the list's map fills the screen under the
 * list's title, and the map pauses and restores its state with the screen.
 */
public class CListGMapView extends BaseActivity {

	private CListMapView mapView;

	@Override
	protected void show(Intent intent) {
		mapView = new CListMapView(this);
		mainLayout.addView(mapView, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The intent must carry a ListResult under ListInfo and an ActionItem under ActionItem.
		mapView.setup(this, (ListResult) intent.getSerializableExtra("ListInfo"));
		// Without the ActionItem extra, reading its title throws.
		setHeaderTitle(((ActionItem) intent.getSerializableExtra("ActionItem")).title, null);
	}

	@Override
	protected void onPause() {
		// The map is paused before the activity's own pause.
		new MapViewPauser(mapView).pause();
		super.onPause();
	}

	/** The saved centre and zoom come back after the map's setup, which centres it anew. */
	@Override
	protected void onRestoreInstanceState(final Bundle state) {
		super.onRestoreInstanceState(state);
		// Posted, so it runs after what is already queued on the view rather than now.
		mapView.post(new Runnable() {
			public void run() {
				new MapViewRestorer(mapView).restoreState(state);
			}
		});
	}
}
