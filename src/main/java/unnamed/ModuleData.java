package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One tile, cell, row or gallery image of a module page: its text, image and actions.
 */
public final class ModuleData implements Serializable {

	private static final long serialVersionUID = 1L;

	public ArrayList actionItems;

	public String imageUrl;

	public String title;

	public String description;

	/** What the module links to; type 2 links to content with an image of its own. */
	public Link link;

	public ModuleData(JSONObject json) {
		actionItems = ActionItem.list(json.optJSONArray("actions"));
		imageUrl = json.optString("imageUrl");
		title = json.optString("title");
		description = json.optString("description");
		// A link is always built. A missing link object leaves type 0 and content null.
		link = new Link(json.optJSONObject("link"));
	}

	public static final class Link implements Serializable {

		private static final long serialVersionUID = 1L;

		public int type;

		public LinkContent content;

		Link(JSONObject json) {
			if (json == null)
				return;
			type = json.optInt("type");
			// content stays null when the key is absent.
			if (json.has("content"))
				content = new LinkContent(json.optJSONObject("content"));
		}
	}

	public static final class LinkContent implements Serializable {

		private static final long serialVersionUID = 1L;

		public String imageUrl;

		public LinkContent cover;

		LinkContent(JSONObject json) {
			imageUrl = json.optString("imageUrl");
			// A cover is another LinkContent, so covers can nest level by level.
			if (json.has("cover"))
				cover = new LinkContent(json.optJSONObject("cover"));
		}
	}
}
