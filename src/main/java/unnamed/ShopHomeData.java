package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A shop front as /weshop/shop/wsindex gives it: the shop's title, its categories and the query
 * string every search in the shop carries.
 */
public final class ShopHomeData implements Serializable {

	private static final long serialVersionUID = 1L;

	public ListData status;

	public String title;

	/** The shop's part of a search query, such as "shopId=1". */
	public String queryString;

	/** The CategoryGroups of the category panel. */
	public ArrayList categories = new ArrayList();

	public ShopHomeData(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		title = json.optString("title");
		// Missing keys give an empty title and an empty query string, never null.
		queryString = json.optString("queryString");
		JSONArray groups = json.optJSONArray("categories");
		// A reply without a categories array leaves the panel empty; each entry becomes a
		// CategoryGroup.
		for (int i = 0; groups != null && i < groups.length(); i++)
			categories.add(new CategoryGroup(groups.getJSONObject(i)));
	}
}
