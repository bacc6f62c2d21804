package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one options row, kept in the row's tag.
 */
final class OptionViewHolder {

	TextView label;

	ImageView icon;

	/**
	 * The adapter argument is neither kept nor used.
	 */
	OptionViewHolder(OptionListAdapter adapter) {
	}
}
