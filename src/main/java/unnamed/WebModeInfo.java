package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * How a web-mode page shows (HtmlModeActivity, extra "WebModeInfo"): its start URL, full screen
 * or with a title, its orientation, the floating buttons and whether the page title replaces the
 * window title.
 */
public final class WebModeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean fullScreen;

	/**
	 * Landscape and portrait are read separately, and nothing here stops both from being true.
	 */
	public boolean landscape;

	public boolean portrait;

	/** Shows the floating back handle, drag bar and refresh button. */
	public boolean showButtons;

	/** A touch on the page opens the floating menu. */
	public boolean showMenuOnTouch;

	/** Keeps the window title instead of taking the page's. */
	public boolean keepTitle;

	public String startUrl = "";

	/**
	 * Every missing flag reads as false and a missing startUrl as "", so an empty object gives all
	 * defaults.
	 */
	public WebModeInfo(JSONObject json) {
		fullScreen = json.optBoolean("fullScreen");
		landscape = json.optBoolean("landscape");
		portrait = json.optBoolean("portrait");
		showButtons = json.optBoolean("showButtons");
		showMenuOnTouch = json.optBoolean("showMenuOnTouch");
		keepTitle = json.optBoolean("keepTitle");
		startUrl = json.optString("startUrl");
	}
}
