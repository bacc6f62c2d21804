package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The status part ("StatusInfo") of every server reply: whether the call succeeded, the message
 * to show, the actions offered with it and whether a retry may be offered.
 */
public final class ListData implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean success;

	public String message = "";

	public ArrayList actions = new ArrayList();

	public boolean noRetry;

	/** A result code (1, 2, 6, 7 or 8) the message hands back to its screen; 0 for none. */
	public int resultCode;

	public ListData(JSONObject status) {
		if (status == null)
			return;
		success = status.optBoolean("success");
		message = status.optString("message");
		actions = ActionItem.list(status.optJSONArray("actions"));
		noRetry = status.optBoolean("noRetry");
		resultCode = status.optInt("resultCode");
	}

	/** The status of a whole reply body. */
	public static ListData of(JSONObject reply) {
		return new ListData(reply.optJSONObject("StatusInfo"));
	}
}
