package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * What a content page shows: its title, its HTML, the address of its original and the actions its
 * in-page "action:" links run by index.
 */
public final class ContentConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	public String title = "";

	public String content = "";

	/** The original page's URL; empty when there is none. */
	public String orgUrl = "";

	public ArrayList actionItems = new ArrayList();

	public ContentConfig(JSONObject json) {
		// A null object keeps every default: empty strings and an empty action list.
		if (json == null)
			return;
		title = json.optString("title");
		content = json.optString("content");
		orgUrl = json.optString("orgUrl");
		// The order of this list is what "action:n" indices in the page's links refer to.
		actionItems = ActionItem.list(json.optJSONArray("actionItems"));
	}
}
