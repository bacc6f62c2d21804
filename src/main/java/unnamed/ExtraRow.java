package unnamed;

import org.json.JSONObject;

/**
 * Marks a list's closing extra row among its grid items.
 */
public class ExtraRow extends GridItem {

	private static final long serialVersionUID = 1L;

	/**
	 * Parses exactly as GridItem; only its type marks the extra row.
	 */
	public ExtraRow(JSONObject json) {
		super(json);
	}
}
