package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The tracking of a shipment (AppUtil.queryLogistic): its status and, in {@code data.items}, its
 * LogisticItems, newest first.
 */
public final class LogisticResponse {

	public ListData status;

	public Data data = new Data();

	public LogisticResponse(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		JSONObject body = json.optJSONObject("data");
		// A reply without data or items leaves the list empty.
		JSONArray rows = body == null ? null : body.optJSONArray("items");
		for (int i = 0; rows != null && i < rows.length(); i++)
			data.items.add(new LogisticItem(rows.getJSONObject(i)));
	}

	public static final class Data {
		public List items = new ArrayList();
	}
}
