package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one sort choice, kept in the choice's tag.
 */
final class ViewHolder {

	TextView text;

	ImageView icon;

	/**
	 * The adapter argument is not stored, and both views start as null.
	 */
	ViewHolder(ChoiceListAdapter adapter) {
	}
}
