package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A category of the shop's category panel; its children are the tags it is split into. A
 * category without children is searched as a whole.
 */
public final class CategoryGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	public long id;

	public String name;

	/** The tags (Strings) of the category. */
	public ArrayList children = new ArrayList();

	public CategoryGroup(JSONObject json) {
		// A missing id gives 0, and a missing name gives "".
		id = json.optLong("id");
		name = json.optString("name");
		JSONArray tags = json.optJSONArray("children");
		// A missing "children" array leaves no tags, making this a category that is searched as a
		// whole.
		for (int i = 0; tags != null && i < tags.length(); i++)
			children.add(tags.optString(i));
	}
}
