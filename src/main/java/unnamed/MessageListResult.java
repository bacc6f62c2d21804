package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of messages as the server gives it: its status and its rows (MessageItem).
 */
public final class MessageListResult {

	public ListData status;

	public List<MessageItem> items = new ArrayList<MessageItem>();

	public MessageListResult(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		JSONArray list = json.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++)
			items.add(new MessageItem(list.getJSONObject(i)));
	}
}
