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

	/**
	 * A null status leaves a failure with an empty message and no actions, and it still offers a
	 * retry.
	 */
	public ListData(JSONObject status) {
		if (status == null)
			return;
		success = status.optBoolean("success");
		message = status.optString("message");
		actions = ActionItem.list(status.optJSONArray("actions"));
		noRetry = status.optBoolean("noRetry");
		resultCode = status.optInt("resultCode");
	}

	/**
	 * The titles of the status's actions, then retry unless the status forbids a retry, then
	 * last when it is not null: the choices a failed status offers.
	 */
	public CharSequence[] choiceTitles(CharSequence retry, CharSequence last) {
		int count = actions.size();
		// Actions, plus retry, plus last. E.g. two actions, retry allowed and last given make 4
		// slots.
		CharSequence[] items = new CharSequence[count + (noRetry ? 0 : 1) + (last != null ? 1 : 0)];
		for (int i = 0; i < count; i++)
			items[i] = ((ActionItem) actions.get(i)).title;
		if (!noRetry)
			items[count] = retry;
		// last always takes the final slot, after retry when both are present.
		if (last != null)
			items[items.length - 1] = last;
		return items;
	}

	/** The status of a whole reply body. */
	public static ListData of(JSONObject reply) {
		return new ListData(reply.optJSONObject("StatusInfo"));
	}
}
