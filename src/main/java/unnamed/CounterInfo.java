package unnamed;

import org.json.JSONObject;

/**
 * The reply of the personal center's follow call (AppUtil.follow): its status and the data the server
 * returns with it.
 */
public final class CounterInfo {

	public ListData status;

	/** What the server returns with the follow; null when it returns nothing. */
	public String data;

	public CounterInfo(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		// has() separates a missing key, which gives null, from a present one.
		data = json.has("data") ? json.optString("data") : null;
	}
}
