package unnamed;

import org.json.JSONObject;

/**
 * One order of an order list: what was bought, its state and the action that opens it.
 */
public final class OrderData {

	public String title;

	/** The order's state and total, as shown under the title. */
	public String info;

	public ActionItem action;

	public OrderData(JSONObject json) {
		// An absent title or info becomes an empty string.
		title = json.optString("title");
		info = json.optString("info");
		// When "action" is absent, ActionItem is given null.
		action = new ActionItem(json.optJSONObject("action"));
	}
}
