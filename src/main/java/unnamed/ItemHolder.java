package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one grid tile of ModuleGridAdapter, kept in the tile's tag.
 */
final class ItemHolder {

	ImageView image;

	TextView title;

	/**
	 * Neither argument is kept; image and title stay null until assigned.
	 */
	ItemHolder(ModuleGridAdapter adapter, byte unused) {
	}
}
