package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One row of a server form: its type (1 a text input, 2 a check box, otherwise a line of text),
 * the name its value is sent under, its text, its value and the id of its image.
 */
public final class ItemRef implements Serializable {

	private static final long serialVersionUID = 1L;

	public int type;

	public String name;

	public String title;

	public String value;

	public String sourceId;

	ItemRef(JSONObject json) {
		type = json.optInt("type");
		name = json.optString("name");
		title = json.optString("title");
		value = json.optString("value");
		// Null rather than empty when the key is absent, so a missing image differs from an empty
		// id.
		sourceId = json.has("sourceId") ? json.optString("sourceId") : null;
	}
}
