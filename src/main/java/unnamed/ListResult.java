package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a server list: its status, its entries or grid items, the choices shown above it
 * and how many pages the list has. It remembers the URL it came from, so the list can be loaded
 * again.
 */
public final class ListResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public ListData status;

	/** The rows of the page (ListEntry). */
	public ArrayList entries = new ArrayList();

	/** The images or categories of the page (GridItem). */
	public ArrayList gridItems = new ArrayList();

	/** The choices shown above the list (ActionItem), such as the sort orders of a grid. */
	public ArrayList header;

	public int pageCount;

	/** The URL this page was loaded from. */
	public String url;

	/**
	 * This constructor does not set url.
	 */
	public ListResult(byte[] reply) throws Exception {
		// A reply that is not a JSON object throws out of the constructor.
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		JSONArray list = json.optJSONArray("entries");
		// Missing arrays leave entries and gridItems empty, not null.
		for (int i = 0; list != null && i < list.length(); i++)
			entries.add(new ListEntry(list.optJSONObject(i)));
		list = json.optJSONArray("gridItems");
		for (int i = 0; list != null && i < list.length(); i++)
			gridItems.add(new GridItem(list.optJSONObject(i)));
		header = ActionItem.list(json.optJSONArray("header"));
		// A reply without pageCount counts as a single page.
		pageCount = json.optInt("pageCount", 1);
	}
}
