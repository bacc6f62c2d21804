package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One entry of a shop list (a post of the personal center's lists): its text, its products
 * (ImageItems) and the action that opens it.
 */
public final class DetailItem implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Who wrote it (the friends' feed, a user's page). */
	public User user;

	public String title;

	public String time;

	public int likes;

	public int comments;

	public int shares;

	/** Its images (ImageItems) and the action showing them; its photos; its header and product links. */
	public Section imageSection, photoSection, headerSection, linkSection;

	public Detail detail = new Detail();

	public Goods goods = new Goods();

	/** The entry's link: {@code link.action} is the action a tap runs. */
	public Link link = new Link();

	public DetailItem(JSONObject json) {
		// A missing "content" key gives null, not an empty string.
		detail.content = json.has("content") ? json.optString("content") : null;
		JSONArray list = json.optJSONArray("goods");
		// A missing "goods" array leaves the list empty.
		for (int i = 0; list != null && i < list.length(); i++)
			goods.goodsList.add(new ImageItem(list.optJSONObject(i)));
		// An ActionItem is always built, receiving null when "action" is missing.
		link.action = new ActionItem(json.optJSONObject("action"));
		JSONObject who = json.optJSONObject("user");
		// Without a "user" object the User still exists, with every field an empty string.
		user = new User();
		user.hpUid = who == null ? "" : who.optString("hpUid");
		// The avatar id is read from the key "c".
		user.avatarId = who == null ? "" : who.optString("c");
		user.name = who == null ? "" : who.optString("name");
		title = json.optString("title");
		time = json.optString("time");
		likes = json.optInt("likes");
		comments = json.optInt("comments");
		shares = json.optInt("shares");
		imageSection = new Section(json.optJSONObject("imageSection"));
		photoSection = new Section(json.optJSONObject("photoSection"));
		headerSection = new Section(json.optJSONObject("headerSection"));
		linkSection = new Section(json.optJSONObject("linkSection"));
	}

	/** A user: uid, avatar image id and name. */
	public static final class User implements Serializable {
		public String hpUid, avatarId, name;
	}

	/** A part of the entry: its images (ImageItems) and its action (null when it has none). */
	public static final class Section implements Serializable {
		public ArrayList images = new ArrayList();
		public ActionItem action;

		/**
		 * A null json gives an empty image list and a null action.
		 */
		Section(JSONObject json) {
			JSONArray list = json == null ? null : json.optJSONArray("images");
			for (int i = 0; list != null && i < list.length(); i++)
				images.add(new ImageItem(list.optJSONObject(i)));
			// action is set only when the key exists, so it stays null otherwise.
			if (json != null && json.has("action"))
				action = new ActionItem(json.optJSONObject("action"));
		}
	}

	/** The entry's text; null when it has none. */
	public static final class Detail implements Serializable {
		public String content;
	}

	/** The products (ImageItems) the entry shows. */
	public static final class Goods implements Serializable {
		public ArrayList goodsList = new ArrayList();
	}

	public static final class Link implements Serializable {
		public ActionItem action;
	}
}
