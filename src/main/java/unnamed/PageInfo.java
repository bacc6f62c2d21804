package unnamed;

/**
 * Where a page of a paged reply stands: its number (from 1) and the number of pages.
 */
public final class PageInfo {

	/**
	 * Both fields stay 0 until they are assigned.
	 */
	public int currentPage;

	public int pageCount;
}
