package unnamed;

/**
 * Told where a list has scrolled to.
 */
public interface ScrollListener {
	void onScroll(int firstVisibleItem, int visibleCount, int totalCount);
}
