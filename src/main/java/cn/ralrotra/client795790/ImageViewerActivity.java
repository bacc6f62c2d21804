package cn.ralrotra.client795790;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppUtil;
import unnamed.CloseViewerClickListener;
import unnamed.ErrorWebViewClient;
import unnamed.ImageListAdapter;
import unnamed.ProgressChromeClient;
import unnamed.ViewerButtonClickListener;
import unnamed.ViewerControls;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerTouchListener;

/**
 * 图片查看器: the image of the "SourceID" extra at full size in a WebView, with Home and Share
 * control rows that the menu button shows and a touch on the image hides.
 */
public class ImageViewerActivity extends Activity {

	public ViewerControls controls;
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		MyApplication.appManager.addActivity(this);
		setContentView(R.layout.application_imageviewer);

		// Null when the extra is missing; it is passed on as it is.
		sourceId = getIntent().getStringExtra("SourceID");

		WebView webView = (WebView) findViewById(R.id.viewer_webview);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new ErrorWebViewClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setOnTouchListener(new ViewerFocusTouchListener(this));
		// A size of 0 asks for the image at its own size
		webView.loadUrl(AppUtil.getImageUrl(this, sourceId, 0, 0));

		findViewById(R.id.viewer_layout).setOnTouchListener(new ViewerTouchListener(this));
		findViewById(R.id.viewer_menu).setOnClickListener(new ViewerButtonClickListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new CloseViewerClickListener(this));

		// 控制项: 返回主页, 分享
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		// One control row per action type, in this order; only actionType is set on each.
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.actionType = type;
			items.add(item);
		}
		controls = (ViewerControls) findViewById(R.id.viewer_controls);
		controls.setAdapter(new ImageListAdapter(this, this, items));
	}

	/**
	 * Gives the viewer's listener classes the private source id.
	 */
	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}
}
