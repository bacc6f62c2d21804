package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One image of a server grid or gallery: a category whose parameter re-queries the list, or an
 * image whose URL a tap requests.
 */
public class GridItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public String title;

	public String imageId;

	/** What a tap on a gallery image requests. */
	public String url;

	/** The query parameters a tap on a category puts in place of the list's own. */
	public String param;

	/**
	 * Every field becomes an empty string when its key is missing, so none is null.
	 */
	public GridItem(JSONObject json) {
		title = json.optString("title");
		imageId = json.optString("imageId");
		url = json.optString("url");
		param = json.optString("param");
	}
}
