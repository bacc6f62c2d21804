package cn.ralrotra.client795790.view;

import android.content.Context;
import android.widget.GridView;

/**
 * A server list whose entries stand two to a row, each an image over its title.
 */
public class CListGridImgTxtView extends CListView {

	public CListGridImgTxtView(Context context) {
		// Static, so the two-column grid is built before the super constructor runs.
		super(context, columns(context));
	}

	private static GridView columns(Context context) {
		GridView grid = new GridView(context);
		grid.setNumColumns(2);
		return grid;
	}
}
