package unnamed;

import org.json.JSONObject;

/**
 * The reply to adding a receiver address: its status and the new address's id.
 */
public final class AddReceiverResponse {

	public ListData status;

	public int id;

	public AddReceiverResponse(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		// A missing id reads as 0, so check status.success first.
		id = json.optInt("id");
	}
}
