/*
 * Shows one image, identified by the SourceID extra, at four fifths of the screen in each
 * dimension. The image is loaded through ImageLoader with a placeholder in place while it arrives.
 * A tap on the close button goes to OpenImageClickListener, and any touch that reaches
 * onTouchEvent closes the page. Statistics sessions follow statistics_type as in the other pages.
 */
package cn.ralrotra.client795790;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.AppUtil;
import unnamed.OpenImageClickListener;
import unnamed.DensityUtil;
import unnamed.ImageLoader;

public class ImageViewDialogActivity extends Activity {
	// 活动相关的参数
	private Bitmap placeholder;
	private String sourceId;
	
	// 显示相关的参数
	private int width;
	private int height;
	
	// 其他的传递数据
	private ImageLoader imageLoader;
	
	private ImageView imageView;
	private ImageButton closeButton;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyApplication.appManager.addActivity(this);
		
		if(getString(R.string.statistics_type).equals("2")){
			AppUtil.initStat(this);
		}
		
		// 加载布局
		setContentView(R.layout.application_imageviewdialog);
		// 加载图片渲染服务
		imageLoader = new ImageLoader(this);
		// The placeholder drawable is converted to a Bitmap and passed through
		// DensityUtil.toPlaceholder before the load uses it.
		placeholder = DensityUtil.toPlaceholder(DensityUtil.drawableToBitmap(getResources().getDrawable(R.drawable.image_placeholder)));
		
		// 获取传递的参数
		sourceId = this.getIntent().getStringExtra("SourceID");
		imageView = (ImageView)findViewById(R.id.image_id);
		closeButton = (ImageButton)findViewById(R.id.image_id_close);
		// 获取当前屏幕
		Display currentDisplay = getWindowManager().getDefaultDisplay();  
		// Integer math on a 480x800 screen gives 384 by 640, and these sizes shape both the
		// requested URL and the loaded view.
		width = currentDisplay.getWidth()*4/5;
		height = currentDisplay.getHeight()*4/5;
		
		// The image URL is built for this source at exactly the computed width and height.
		imageLoader.loadImage(this, AppUtil.getImageUrl(this, sourceId, width, height), imageView,
				placeholder, width, height, null, 0);
		
		closeButton.setOnClickListener(new OpenImageClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(getString(R.string.statistics_type).equals("1")){
			NdAnalytics.onStartSession(this);
		}else if(getString(R.string.statistics_type).equals("2")){
			AppUtil.onStatResume(this);
		}
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.statistics_type).equals("1")){
			NdAnalytics.onStopSession(this);
		}else if(getString(R.string.statistics_type).equals("2")){
			AppUtil.onStatPause(this);
		}
		
	}

	/**
	 * This fires only for touches that no view consumed; the page finishes first and still returns
	 * super's result.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return super.onTouchEvent(event);
	}

	/**
	 * Gives other classes the SourceID extra, which is null when the intent lacked it.
	 */
	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}

}
