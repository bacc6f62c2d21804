package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The logged-in user's receiver addresses ({@link #receivers}, ReceiverAddress) as the server lists them.
 */
public final class ReceiverListResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	public ListData status;

	/** Whether the user has saved any address. */
	public boolean hasReceivers;

	public ArrayList receivers = new ArrayList();

	public ReceiverListResponse(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		// A reply without a receivers array gives an empty list.
		JSONArray list = json.optJSONArray("receivers");
		for (int i = 0; list != null && i < list.length(); i++)
			receivers.add(new ReceiverAddress(list.getJSONObject(i)));
		// Derived from the parsed list, not read from the reply; true only when at least one
		// address was parsed.
		hasReceivers = receivers.size() > 0;
	}
}
