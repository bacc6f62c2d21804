package unnamed;

/**
 * A page visited in a content or web view: an original URL, or a content loaded with its url and
 * navId.
 */
public final class HistoryEntry {

	public String url;

	public boolean reloadContent;

	public boolean isOrgUrl;

	/**
	 * Starts empty, not null, unless set after construction.
	 */
	public String navId = "";

	public HistoryEntry(String url, boolean reloadContent, boolean isOrgUrl) {
		this.url = url;
		this.reloadContent = reloadContent;
		this.isOrgUrl = isOrgUrl;
	}
}
