package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of PageAdapter, kept in the row's tag.
 */
final class ListItemHolder {

	ImageView icon;

	TextView title;

	TextView description;

	/**
	 * The adapter is not kept; the three views stay null until assigned.
	 */
	ListItemHolder(PageAdapter adapter) {
	}
}
