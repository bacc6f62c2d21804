package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of the friends' feed: its status and its posts (DetailItem).
 */
public final class FriendDynamicResult {

	public ListData status;

	public ArrayList items = new ArrayList();

	public FriendDynamicResult(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		JSONArray list = json.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++)
			items.add(new DetailItem(list.getJSONObject(i)));
	}
}
