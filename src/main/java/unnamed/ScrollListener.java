package unnamed;

import android.widget.AbsListView;

/**
 * Told where a list has scrolled to.
 */
public interface ScrollListener {
	/**
	 * Positions and counts as AbsListView reports them, in list items.
	 */
	void onScroll(int firstVisibleItem, int visibleCount, int totalCount);

	/** A list's scroll listener that passes each scroll on to l and ignores state changes. */
	static AbsListView.OnScrollListener of(final ScrollListener l) {
		return new AbsListView.OnScrollListener() {
			// State changes are dropped; only positions reach l.
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				l.onScroll(first, visible, total);
			}
		};
	}
}
