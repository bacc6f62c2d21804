package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An item's detail page as /weshop/item/WsItemDetails gives it: title, price, image ids, the
 * info text and the friends who like the item.
 */
public final class DetailResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public ListData status;

	public String title;

	public PriceInfo price;

	/** The ids (Strings) of the item's images. */
	public ArrayList images = new ArrayList();

	public String info;

	/** The FriendPhotos. */
	public ArrayList friends = new ArrayList();

	public DetailResult(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		title = json.optString("title");
		// PriceInfo receives an empty string when the reply has no price.
		price = new PriceInfo(json.optString("price"));
		JSONArray ids = json.optJSONArray("images");
		for (int i = 0; ids != null && i < ids.length(); i++)
			images.add(ids.optString(i));
		info = json.optString("info");
		JSONArray photos = json.optJSONArray("friends");
		for (int i = 0; photos != null && i < photos.length(); i++)
			friends.add(new FriendPhoto(photos.getJSONObject(i)));
	}
}
