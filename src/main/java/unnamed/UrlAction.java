package unnamed;

/**
 * What a link in a content or web page asks for (AppUtil.parseUrl): load the content again with
 * another url or navId, run an action by index, run an action group, or load an original URL.
 */
public final class UrlAction {

	/** An http(s) URL the WebView loads itself. */
	public boolean isOrgUrl;

	/**
	 * Set when the link loads the content again, with url and navId saying what changes.
	 */
	public boolean reloadContent;

	/** For a reload: the content's new url and navId; empty keeps the current one. */
	public String url = "";

	public String navId = "";

	/** ACTION or ACTIONGROUP, with the index it names; null when the link runs nothing. */
	public ActionType actionType;

	/**
	 * Empty by default. It is only read together with actionType.
	 */
	public String actionIndex = "";
}
