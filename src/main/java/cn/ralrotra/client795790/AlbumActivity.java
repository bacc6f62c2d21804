/*
 * Replaces BaseActivity's mainLayout content with an AlbumView and gives the layout an AppUtil as
 * its touch-dispatch hook; any exception during setup finishes the activity.
 */
package cn.ralrotra.client795790;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AppUtil;
import unnamed.AlbumView;
import unnamed.AlbumAdapter;

/**
 * 图片浏览页面
 */
public class AlbumActivity extends BaseActivity {
	
	private AlbumAdapter adapter;
	private Gallery gallery;
	private TextView titleView;
	private String[] fileNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			mainLayout.removeAllViews();
			mainLayout.addView(new AlbumView(this,this));
			
			mainLayout.setOndispatchTouchEvent(new AppUtil(this));
			
		}catch(Exception ex){
			finish();
		}
	}
	
	private float startX;
	private float startY;
	
}
