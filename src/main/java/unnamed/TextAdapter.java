package unnamed;

import java.util.List;
import java.util.Map;

import android.content.Context;
import android.widget.SimpleAdapter;

/**
 * Shows rows of text, each row a map from the keys to the texts of the row's views.
 */
public final class TextAdapter extends SimpleAdapter {

	/**
	 * keys and views pair by index: keys[i] fills the view with id views[i].
	 */
	public TextAdapter(Context context, List<? extends Map<String, ?>> rows, int layout,
			String[] keys, int[] views) {
		super(context, rows, layout, keys, views);
	}
}
