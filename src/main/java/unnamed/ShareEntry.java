package unnamed;

/**
 * One share target of ShareActivity: its share type (1 and 2 go through WeChat).
 */
public final class ShareEntry {
	/**
	 * Passed unchanged as the share target in ShareRunnable.
	 */
	public int type;

	public ShareEntry(int type) {
		this.type = type;
	}
}
