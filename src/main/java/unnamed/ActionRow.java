package unnamed;

import org.json.JSONObject;

/**
 * Marks a list's closing action row among its entries.
 */
public class ActionRow extends ListEntry {

	private static final long serialVersionUID = 1L;

	/**
	 * Parsed just like a ListEntry; only its type tells it apart.
	 */
	public ActionRow(JSONObject json) {
		super(json);
	}
}
