package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One action that the server defines: what to open (see ActionHandler for the codes of
 * {@link #actionType} and {@link #mainType}) and with which ids and parameters.
 */
public class ActionItem implements Serializable {

	/**
	 * Instances travel in intents as Serializable extras.
	 */
	private static final long serialVersionUID = 1L;

	public int zid;

	public int actionId;

	public String sourceId;

	/**
	 * String fields default to "", but sourceId and userId are null when the JSON lacks them.
	 */
	public String actionParam = "";

	/** False opens the screen without a back-stack entry. */
	public boolean keepHistory = true;

	public int listStyle;

	public int actionType;

	public int mainType;

	public int subType;

	public String userId;

	public String title = "";

	public String iconUrl = "";

	/** The action run when an item with several actions is tapped. */
	public boolean isDefault;

	public boolean selected;

	/** 10 sorted ascending, 11 descending. */
	public int sortState;

	public int toolbarMode;

	public boolean useApi;

	/** Passed to HttpRequester: 1 posts the query, otherwise GET. */
	public int mode;

	public String prefix = "";

	public String baseUrl = "";

	public String pageUrl = "";

	public ActionItem() {
	}

	/** An action that opens the module page at the request's URL. */
	public ActionItem(ModuleRequest request) {
		// actionType stays 0, so dispatch goes by mainType to the module page.
		mainType = ActionHandler.MODULE_PAGE;
		pageUrl = request.url;
	}

	public ActionItem(JSONObject json) {
		zid = json.optInt("zid");
		actionId = json.optInt("actionId");
		// has() keeps a missing key null, where optString would give "".
		sourceId = json.has("sourceId") ? json.optString("sourceId") : null;
		actionParam = json.optString("actionParam");
		// Defaults to true when the key is absent, unlike the other booleans, which default to
		// false.
		keepHistory = json.optBoolean("keepHistory", true);
		listStyle = json.optInt("listStyle");
		actionType = json.optInt("actionType");
		mainType = json.optInt("mainType");
		subType = json.optInt("subType");
		userId = json.has("userId") ? json.optString("userId") : null;
		title = json.optString("title");
		iconUrl = json.optString("iconUrl");
		isDefault = json.optBoolean("isDefault");
		sortState = json.optInt("sortState");
		toolbarMode = json.optInt("toolbarMode");
		useApi = json.optBoolean("useApi");
		mode = json.optInt("mode");
		prefix = json.optString("prefix");
		baseUrl = json.optString("baseUrl");
		pageUrl = json.optString("pageUrl");
	}

	/** The actions of a JSON array, in order; an absent array gives an empty list. */
	public static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		// A null array gives an empty list. Every element must be a JSON object.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ActionItem(array.optJSONObject(i)));
		return items;
	}
}
