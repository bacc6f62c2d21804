package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A module page from the server: its status, title, the rows of the slide-in menu and its
 * modules.
 */
public final class ModulePage implements Serializable {

	private static final long serialVersionUID = 1L;

	public ListData status;

	public String title;

	/** The slide-in menu's rows; empty when the page names none. */
	public ArrayList menu;

	/** The page's modules (Module), top to bottom. */
	public ArrayList modules = new ArrayList();

	/**
	 * Throws when the reply is not a JSON object; a missing modules array leaves the page with
	 * none.
	 */
	public ModulePage(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		title = json.optString("title");
		menu = ActionItem.list(json.optJSONArray("menu"));
		JSONArray list = json.optJSONArray("modules");
		for (int i = 0; list != null && i < list.length(); i++)
			modules.add(new Module(list.optJSONObject(i)));
	}

	/**
	 * One module of the page: its kind, how it is shown and what it shows. The kinds: "gallery"
	 * and "dotGallery" (pictures, the second with dots and stepping by itself), "grid", "list",
	 * "frameImage", "frameText", "pages" (switching by time), "search", "images" (a multi-image
	 * block) and "layout" (an app layout by name).
	 */
	public static final class Module implements Serializable {

		private static final long serialVersionUID = 1L;

		public String kind;

		public PageAnimations config;

		/** The tiles, cells, rows, pictures or pages (ModuleData). */
		public ArrayList items = new ArrayList();

		/** The pictures of a multi-image block (SourceItem). */
		public ArrayList images = new ArrayList();

		/** The name of the layout a layout module shows. */
		public String layout;

		/**
		 * Every module gets both lists. The one its kind does not use stays empty.
		 */
		Module(JSONObject json) {
			kind = json.optString("kind");
			// The animation settings read the module's own object, not a nested one.
			config = new PageAnimations(json);
			JSONArray list = json.optJSONArray("items");
			for (int i = 0; list != null && i < list.length(); i++)
				items.add(new ModuleData(list.optJSONObject(i)));
			list = json.optJSONArray("images");
			for (int i = 0; list != null && i < list.length(); i++)
				images.add(new SourceItem(list.optString(i)));
			// Empty when the module names no layout.
			layout = json.optString("layout");
		}
	}
}
