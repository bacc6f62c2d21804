/*
 * Background task that loads an ad image from a URL, scales it to 60 percent of the display width
 * and shows it in the given ImageView. The scaled image is cached in app-private storage under a
 * name built from DensityUtil.cacheKey of the URL, so later runs decode the file instead of
 * fetching. On the main thread, a loaded image marks the ad as loaded and, when advInfo.closeType
 * is 0, gets a click listener that closes it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client795790.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask<String, Void, Bitmap> {

	final HtmlModeActivity activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	@Override
	protected final Bitmap doInBackground(String[] params) {
		return loadIcon(params);
	}

	@Override
	protected final void onPostExecute(Bitmap result) {
		if (result != null) {
			imageView.setImageBitmap(result);
			if (activity.advInfo.closeType == 0) {
				imageView.setOnClickListener(new AdCloseListener(this));
			}
			HtmlModeActivity.setAdLoaded(activity, true);
		}
		// Counted down even when no image was loaded, so whatever waits on the shared latch is
		// released either way.
		HtmlModeActivity.getReadyLatch().countDown();
	}

	public IconLoadTask(HtmlModeActivity activity,
	                 Context context, ImageView imageView,
					 ArrayList items)
	{
	    this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	/**
	 * Any exception is printed and null is returned, which onPostExecute treats as no ad.
	 */
	private Bitmap loadIcon(String[] urls) {
		Bitmap newBm = null;
		try {
			String iconUrl = urls[0];
			String cacheFileName = "ZHUI_ICONCACHE_" + DensityUtil.cacheKey(iconUrl)
					+ ".png";
			if (activity.getFileStreamPath(cacheFileName).exists()) {
				newBm = BitmapFactory.decodeFile(
						activity.getFileStreamPath(cacheFileName)
								.getAbsolutePath());
			} else {
				Bitmap imgCache = HttpRequester.fetchBitmap(this.context, iconUrl);
				int curHeight = imgCache.getHeight();
				int curWidth = imgCache.getWidth();
				int newWidth = activity.getWindowManager().getDefaultDisplay().getWidth()
						* 60 / 100;
				// Height keeps the aspect ratio: a 400x200 source on a 1080-wide display gives
				// width 648 and height 648*200/400 = 324.
				int newHeight = newWidth * curHeight / curWidth;
				newBm = Bitmap.createScaledBitmap(imgCache, newWidth, newHeight,
						true);
				// The unscaled source is recycled once the scaled copy exists, since nothing else
				// uses it.
				imgCache.recycle();
				try (FileOutputStream fos = activity.openFileOutput(cacheFileName,
						Context.MODE_PRIVATE)) {
					newBm.compress(Bitmap.CompressFormat.PNG, 90, fos);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newBm;
	}
}
