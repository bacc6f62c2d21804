/*
 * Stateless static helpers. They convert dip to pixels with the display density, look up drawable
 * and layout ids by name in the app's own package, hash text into a hex key, and turn drawables
 * into bitmaps or faded copies.
 */
package unnamed;

import java.security.MessageDigest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Screen-size, resource-name and bitmap helpers.
 */
public final class DensityUtil {

	private DensityUtil() {
	}

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the int cast rounds to the nearest pixel: 7 dip at density 1.5 gives
		// 10.5 + 0.5 = 11.0, so 11.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getDrawableId(Context context, String name) {
		// getIdentifier returns 0 when no resource has that name.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/** A file-name-safe key for a URL: its MD5 in hex. */
	public static String cacheKey(String text) {
		try {
			StringBuilder key = new StringBuilder();
			// Each digest byte is masked to 0..255 and written as two lowercase hex digits, so the
			// 16-byte MD5 gives a 32-character key.
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
				key.append(String.format("%02x", b & 0xff));
			return key.toString();
		} catch (Exception e) {
			// If MD5 or UTF-8 is unavailable, the key falls back to the string's hash code, which
			// can be negative and can repeat.
			return String.valueOf(text.hashCode());
		}
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable)
			return ((BitmapDrawable) drawable).getBitmap();
		// A drawable without an intrinsic size reports -1, and Math.max keeps the bitmap at least
		// 1x1.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
				Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/** The placeholder shown while an image loads: the bitmap faded to half opacity. */
	public static Bitmap toPlaceholder(Bitmap bitmap) {
		Bitmap faded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		android.graphics.Paint paint = new android.graphics.Paint();
		paint.setAlpha(128);
		new Canvas(faded).drawBitmap(bitmap, 0, 0, paint);
		return faded;
	}
}
