package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A person's posts as AppUtil.loadPersonPosts loads them: the status and the rows (PersonItem).
 */
public final class PersonResult {

	public ListData status;

	public ArrayList items = new ArrayList();

	public PersonResult(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		JSONArray rows = json.optJSONArray("items");
		// A missing "items" array leaves the list empty; rows keep the reply's order.
		for (int i = 0; rows != null && i < rows.length(); i++)
			items.add(new PersonItem(rows.optJSONObject(i)));
	}
}
