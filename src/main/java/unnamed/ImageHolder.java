package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the icon and label of one control row of the image viewer so recycled rows can reuse them.
 */
final class ImageHolder {
	ImageView icon;
	TextView label;

	/**
	 * The adapter argument is not kept; icon and label stay null until assigned.
	 */
	ImageHolder(ImageListAdapter adapter) {
	}
}
