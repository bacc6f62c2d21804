package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One row of a server list: its title, text and image, and the actions a tap runs (the one
 * marked default, else the first).
 */
public class ListEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	public String title;

	public String text;

	/** The image id; empty for none. */
	public String image;

	/** ActionItem. */
	public ArrayList actions;

	/** What the map and shake screens show of the entry. */
	public Detail detail;

	/**
	 * Every field is filled even when keys are missing: strings become empty and each detail part
	 * is built from an empty object.
	 */
	public ListEntry(JSONObject json) {
		title = json.optString("title");
		text = json.optString("text");
		image = json.optString("image");
		actions = ActionItem.list(json.optJSONArray("actions"));
		detail = new Detail(json.optJSONObject("detail"));
	}

	/** The object of the name in the JSON, or an empty one. */
	private static JSONObject part(JSONObject json, String name) {
		// Also takes a null json, so a reply without "detail" still yields four empty parts.
		JSONObject part = json == null ? null : json.optJSONObject(name);
		return part == null ? new JSONObject() : part;
	}

	/** The parts of an entry for each way it is shown; a part the server leaves out is empty. */
	public static class Detail implements Serializable {

		/**
		 * Each part must be Serializable too, because serializing an entry writes its detail and
		 * every part in it.
		 */
		private static final long serialVersionUID = 1L;

		/** Its place on a map list. */
		public MapItem mapItem;

		/** A shake result shown as a card (style 11). */
		public Card card;

		/** A shake result shown as a row (style 12); its image is also a style 19 action image. */
		public Row row;

		/** A shake result shown as a banner (style 18). */
		public Banner banner;

		/**
		 * json is null when the entry has no "detail"; part() turns that into empty objects.
		 */
		Detail(JSONObject json) {
			mapItem = new MapItem(part(json, "mapItem"));
			card = new Card(part(json, "card"));
			row = new Row(part(json, "row"));
			banner = new Banner(part(json, "banner"));
		}
	}

	/** A place: where it is (degrees; empty when unknown) and its card (MapCardActivity). */
	public static class MapItem implements Serializable {

		private static final long serialVersionUID = 1L;

		public String latitude, longitude, title, company, address, tel;

		/** The image id. */
		public String imageUrl;

		MapItem(JSONObject json) {
			// Coordinates stay strings; nothing here parses them, and a missing one reads as
			// empty.
			latitude = json.optString("latitude");
			longitude = json.optString("longitude");
			title = json.optString("title");
			company = json.optString("company");
			address = json.optString("address");
			tel = json.optString("tel");
			imageUrl = json.optString("imageUrl");
		}
	}

	/** A card: image id, title and the distance to it. */
	public static class Card implements Serializable {

		/**
		 * Card, Row and Banner read only their own object, so a missing key leaves that field
		 * empty, never null.
		 */
		private static final long serialVersionUID = 1L;

		public String image, title, distance;

		Card(JSONObject json) {
			image = json.optString("image");
			title = json.optString("title");
			distance = json.optString("distance");
		}
	}

	/** A row: icon id, label and text, and an image id (empty for none). */
	public static class Row implements Serializable {

		private static final long serialVersionUID = 1L;

		public String icon, label, text, image;

		Row(JSONObject json) {
			icon = json.optString("icon");
			label = json.optString("label");
			text = json.optString("text");
			image = json.optString("image");
		}
	}

	/** A banner: image id, title, two lines of text and whether it is highlighted (red badge). */
	public static class Banner implements Serializable {

		private static final long serialVersionUID = 1L;

		public String image, title, primaryText, secondaryText;

		public boolean highlighted;

		Banner(JSONObject json) {
			image = json.optString("image");
			title = json.optString("title");
			primaryText = json.optString("primaryText");
			secondaryText = json.optString("secondaryText");
			highlighted = json.optBoolean("highlighted");
		}
	}
}
