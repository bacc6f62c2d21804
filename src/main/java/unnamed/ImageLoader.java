package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * Loads images from the server in the background into ImageViews, keeping the recent ones in
 * memory. A view that is reused for another URL before its load ends keeps the newer image.
 */
public final class ImageLoader {

	/**
	 * Shared by every loader. The limit is 8 MiB of bitmap bytes, because sizeOf counts each
	 * bitmap's bytes, not entries.
	 */
	private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(
			8 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	/**
	 * At most three downloads run at once; the rest wait in the queue.
	 */
	private static final ExecutorService POOL = Executors.newFixedThreadPool(3);

	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	/** As the full form, with no placeholder. */
	public void loadImage(Context context, String url, ImageView view, int width, int height,
			Runnable onLoaded, int retries) {
		loadImage(context, url, view, null, width, height, onLoaded, retries);
	}

	/**
	 * Shows the placeholder, then the image at the URL scaled to width x height (a size of 0 or
	 * less keeps the image's own), then runs onLoaded if given. A failed download is tried again
	 * up to {@code retries} more times.
	 */
	public void loadImage(final Context context, final String url, final ImageView view,
			Bitmap placeholder, final int width, final int height, final Runnable onLoaded,
			final int retries) {
		// A null or empty URL leaves both the view and onLoaded untouched.
		if (url == null || url.equals(""))
			return;
		// The size is part of the key, so one URL scaled two ways is cached twice, e.g.
		// "a.png#100x80".
		final String key = url + "#" + width + "x" + height;
		// A load that ends late compares this tag, so it can tell the view has moved on to another
		// URL.
		view.setTag(key);
		Bitmap cached = CACHE.get(key);
		if (cached != null) {
			view.setImageBitmap(cached);
			if (onLoaded != null)
				onLoaded.run();
			return;
		}
		if (placeholder != null)
			view.setImageBitmap(placeholder);
		POOL.execute(new Runnable() {
			public void run() {
				Bitmap bitmap = null;
				// One first try plus retries more; retries of 2 gives up to three attempts.
				for (int i = 0; i <= retries && bitmap == null; i++) {
					try {
						bitmap = HttpRequester.fetchBitmap(context, url);
					} catch (Exception e) {
						AppUtil.log("ImageLoader", url + ": " + e);
					}
				}
				if (bitmap == null)
					return;
				if (width > 0 && height > 0)
					bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
				CACHE.put(key, bitmap);
				final Bitmap loaded = bitmap;
				handler.post(new Runnable() {
					public void run() {
						// Only the newest request for this view shows its image, though an older
						// one still fills the cache.
						if (key.equals(view.getTag())) {
							view.setImageBitmap(loaded);
							if (onLoaded != null)
								onLoaded.run();
						}
					}
				});
			}
		});
	}
}
