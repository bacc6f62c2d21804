package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A friend shown on an item's detail page: the photo's URL and the uid whose page it opens.
 */
public final class FriendPhoto implements Serializable {

	private static final long serialVersionUID = 1L;

	public String imageUrl;

	public String hpUid;

	public FriendPhoto(JSONObject json) {
		// Missing keys give empty strings, never null.
		imageUrl = json.optString("imageUrl");
		hpUid = json.optString("hpUid");
	}
}
