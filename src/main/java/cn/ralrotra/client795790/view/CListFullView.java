package cn.ralrotra.client795790.view;

import android.content.Context;

/**
 * A server list whose entries each show their image across the full width over the title.
 */
public class CListFullView extends CListView {

	/**
	 * Adds nothing to CListView's construction but its own type.
	 */
	public CListFullView(Context context) {
		super(context);
	}
}
