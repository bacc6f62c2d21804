package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A server form (the "ApiFormShowList" extra): its status, title, rows and actions. Status 0 shows
 * the rows above a bar of the actions; any other status shows the rows, a text input sending the
 * first action from its own button, and the actions as a list to tap.
 */
public final class FormResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public ListData result;

	public int status;

	public String title;

	/** The rows (ItemRef), top to bottom. */
	public ArrayList items = new ArrayList();

	public ArrayList actions;

	public FormResult(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		result = ListData.of(json);
		// Selects the layout: 0 for rows above an action bar, anything else for the input form. A
		// missing status counts as 0.
		status = json.optInt("status");
		title = json.optString("title");
		JSONArray list = json.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++)
			items.add(new ItemRef(list.optJSONObject(i)));
		// ActionItem.list receives null when the reply has no "actions" array.
		actions = ActionItem.list(json.optJSONArray("actions"));
	}
}
