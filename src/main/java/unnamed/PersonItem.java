package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One post of a person (a PersonDetailPageView row): avatar and image ids, name, text, note, the
 * item it quotes (or null) and the action a tap runs. Absent texts are empty.
 */
public final class PersonItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public String avatar;

	public String name;

	public String content;

	public String image;

	public String note;

	public QuotedItem quote;

	public ActionItem action;

	public PersonItem(JSONObject json) {
		avatar = json.optString("avatar");
		name = json.optString("name");
		content = json.optString("content");
		image = json.optString("image");
		note = json.optString("note");
		// has checks only that the key is present, so a non-object "quote" gives QuotedItem null.
		quote = json.has("quote") ? new QuotedItem(json.optJSONObject("quote")) : null;
		// Without "action" the row gets an empty ActionItem, so action is never null.
		action = json.has("action") ? new ActionItem(json.optJSONObject("action")) : new ActionItem();
	}
}
