package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of a person row (layout person_list_row), kept as the row's tag.
 */
final class PersonViewHolder {
	ImageView avatar;
	TextView name;
	TextView content;
	ImageView image;
	RelativeLayout quoteLayout;
	TextView quoteTitle;
	TextView quoteContent;
	ImageView quoteImage;
	TextView quoteSummary;
	TextView quoteDetail;
	TextView note;

	/**
	 * Neither argument is kept or used.
	 */
	PersonViewHolder(PersonListAdapter adapter, byte unused) {
	}
}
