package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The item a person's post quotes: its title, text, image id, summary and detail.
 */
public final class QuotedItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public String title;

	public String content;

	public String image;

	public String summary;

	public String detail;

	/**
	 * Missing keys give empty strings from optString, so no field is left null by a missing key.
	 */
	public QuotedItem(JSONObject json) {
		title = json.optString("title");
		content = json.optString("content");
		image = json.optString("image");
		summary = json.optString("summary");
		detail = json.optString("detail");
	}
}
