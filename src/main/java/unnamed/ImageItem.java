package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A product as the shop lists it: its title {@link #a}, its image ids {@link #b}, its price
 * {@link #d} and the action that opens it.
 */
public final class ImageItem {

	/** The title. */
	public String a;

	/** The ids (Strings) of its images, the first shown in lists. */
	public ArrayList b = new ArrayList();

	/** The price. */
	public PriceInfo d;

	public ActionItem action;

	public ImageItem(JSONObject json) {
		a = json.optString("title");
		JSONArray images = json.optJSONArray("images");
		for (int i = 0; images != null && i < images.length(); i++)
			b.add(images.optString(i));
		d = new PriceInfo(json.optString("price"));
		action = new ActionItem(json.optJSONObject("action"));
	}
}
