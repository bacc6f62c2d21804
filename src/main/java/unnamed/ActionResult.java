package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The reply of /action/Result: its status, the actions it returns (ActionItem) and the action
 * that offers them when there are several.
 */
public final class ActionResult {

	public ListData status;

	public ArrayList items;

	public ActionItem action;

	public ActionResult(byte[] reply) throws Exception {
		// Missing items give an empty list. A missing action leaves action null.
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		items = ActionItem.list(json.optJSONArray("items"));
		if (json.has("action"))
			action = new ActionItem(json.optJSONObject("action"));
	}
}
