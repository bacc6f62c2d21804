package cn.ralrotra.client795790.component;

import android.content.Context;
import android.widget.ListView;

/**
 * A list loaded a page at a time; {@link #lastPage} tells that its last page is in, so no
 * further page is asked for.
 */
public class PageListView extends ListView {

	/**
	 * Starts false; it has to be set once the last page has been loaded.
	 */
	public boolean lastPage;

	public PageListView(Context context) {
		super(context);
	}
}
