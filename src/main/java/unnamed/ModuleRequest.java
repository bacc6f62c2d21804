package unnamed;

/**
 * A request for the module page at a URL, such as a filled-in search URL.
 */
public final class ModuleRequest {

	public String url;

	/**
	 * Stored as given; it may be a bare path, as the help row passes.
	 */
	public ModuleRequest(String url) {
		this.url = url;
	}
}
