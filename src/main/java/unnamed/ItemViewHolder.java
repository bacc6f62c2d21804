package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one menu row, kept in the row's tag.
 */
final class ItemViewHolder {

	ImageView icon;

	TextView label;

	/**
	 * The adapter is not kept; icon and label stay null until assigned.
	 */
	ItemViewHolder(MenuItemAdapter adapter) {
	}
}
