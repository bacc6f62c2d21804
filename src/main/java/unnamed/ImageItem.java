package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A product as the shop lists it: its title, its image ids, its price and the action that opens
 * it.
 */
public final class ImageItem {

	/** The title. */
	public String title;

	/** The ids (Strings) of its images, the first shown in lists. */
	public ArrayList images = new ArrayList();

	/** The price. */
	public PriceInfo price;

	public ActionItem action;

	/**
	 * Keys the server leaves out read as empty strings; a missing images array leaves the list
	 * empty.
	 */
	public ImageItem(JSONObject json) {
		title = json.optString("title");
		JSONArray images = json.optJSONArray("images");
		for (int i = 0; images != null && i < images.length(); i++)
			this.images.add(images.optString(i));
		price = new PriceInfo(json.optString("price"));
		// A missing action object passes null to ActionItem.
		action = new ActionItem(json.optJSONObject("action"));
	}
}
