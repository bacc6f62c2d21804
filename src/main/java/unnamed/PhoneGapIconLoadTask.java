/*
 * Loads the ad icon off the main thread and shows it in the ad panel. doInBackground calls
 * loadIcon, which uses a cached PNG if one exists, or otherwise downloads, scales and caches the
 * image. onPostExecute then shows the image, marks the ad as shown, and releases the startup latch
 * in every case, even when no image came back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client795790.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 非UI线程中请求API并获取图标，然后显示在页面中
 *
 */
public final class PhoneGapIconLoadTask extends AsyncTask {
	final PhoneGap phoneGap;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	/**
	 * {@inheritDoc}
	 */
	protected final Object doInBackground(Object[] parameters) {
		return loadIcon((String[]) parameters);
	}

	/**
	 * {@inheritDoc}
	 */
	protected final void onPostExecute(Object result) {
	    Bitmap bitMap = (Bitmap) result;
	    if (bitMap != null) {
			// 显示图标
			imageView.setImageBitmap(bitMap);
			// 注册点击响应
			if (this.phoneGap.adConfig.layoutType == 0) {
				// Only layout type 0 makes the icon clickable. Type 1 shows the icon with no click
				// action.
				imageView.setOnClickListener(
					new AdIconClickListener(this)
				);
			}
			PhoneGap.setAdShown(this.phoneGap, true);
	    }
	    PhoneGap.getStartupLatch().countDown();
	}

	/**
	 * 构造方法
	 *
	 * @param phoneGap 	外部类实例
	 * @param context  	资源获取用
	 * @param icon     	显示控件
	 * @param items    	点击响应
	 */
	public PhoneGapIconLoadTask(
			PhoneGap phoneGap,
			Context context,
			ImageView icon,
			ArrayList items
	) {
		super();
		this.phoneGap = phoneGap;
		this.context = context;
		this.imageView = icon;
		this.items = items;
	}
	
	/**
	 * 获取图标，优先使用缓存文件
	 *
	 * @param info  图标地址
	 */
	private Bitmap loadIcon(String... info) {
		Bitmap tempMap = null;

		try {
			String imageUrl = info[0];

			String fileName =
					"ZHUI_ICONCACHE_" +
							DensityUtil.cacheKey(imageUrl) +
							".png";
			// 已经缓存
			if (this.phoneGap.getFileStreamPath(fileName).exists()) {
				// A cached file is decoded as is, because it was saved already scaled.
				tempMap = BitmapFactory.decodeFile(
						this.phoneGap.getFileStreamPath(fileName).getAbsolutePath()
				);
			} else {
				// 获取图片
				Bitmap bitMap = HttpRequester.fetchBitmap(context, imageUrl);
				// 重新调整大小
				int oldWidth = bitMap.getHeight();
				int oldHeight = bitMap.getWidth();
				int winWdith = phoneGap.getWindowManager().getDefaultDisplay().getWidth();
				int newWidth = 60 * winWdith / 100;
				// Scales the image to 60% of the window width and keeps the height in proportion.
				// For example, a bitmap 400 wide and 200 high on a 1080 pixel window becomes 648
				// by 324.
				int newHeight = oldWidth * newWidth / oldHeight;
				tempMap = Bitmap.createScaledBitmap(bitMap, newWidth, newHeight, true);
				bitMap.recycle();
	
				// 保存到文件
				try (java.io.FileOutputStream out =
						this.phoneGap.openFileOutput(fileName, Context.MODE_PRIVATE)) {
					// PNG is lossless, so the quality argument has no effect.
					tempMap.compress(Bitmap.CompressFormat.PNG, 90, out);
				}
			}
		} catch (Exception e) {
			// Failures are only logged. A failure while saving still returns the scaled bitmap,
			// while a failure before scaling returns null.
			e.printStackTrace();
		}

		return tempMap;
	}
}
