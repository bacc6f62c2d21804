package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

import android.graphics.Color;
import android.view.animation.Animation;

/**
 * How one module of a module page is shown (the name is the one the module files use): its
 * columns, picture aspect, title, colours, icon size, search URL and the animation of its page
 * switching.
 */
public final class PageAnimations implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Tiles to a row; 0 or less is one tile across the whole width. */
	public int columns;

	/** Picture height to width: 0 and 5 1:1.618, 1 1:1, 2 3:4, 3 1:2, 4 9:16, 6 1:6, 7 1:3. */
	public int displayStyle;

	public boolean hideTitle;

	public int textColor;

	public int highlightColor;

	/** 1 centre, 2 left, 3 right. */
	public int textGravity;

	/** Icon size: 1 32 dp, 2 64 dp, otherwise 96 dp. */
	public int iconSizeType;

	/** The URL a search opens, with {zhuiword} where the typed text goes. */
	public String searchUrl;

	/** Set by the page that shows the module's page switching; not kept in an Intent. */
	public transient Animation switchAnimation;

	public PageAnimations(JSONObject json) {
		// Absent numbers become 0: one tile across, pictures at 1:1.618 and 96 dp icons.
		columns = json.optInt("columns");
		displayStyle = json.optInt("displayStyle");
		// An absent hideTitle is false, so the title shows.
		hideTitle = json.optBoolean("hideTitle");
		// Absent colours default to #333333 and #1e88e5; a malformed colour string makes
		// parseColor throw IllegalArgumentException.
		textColor = Color.parseColor(json.optString("textColor", "#333333"));
		highlightColor = Color.parseColor(json.optString("highlightColor", "#1e88e5"));
		textGravity = json.optInt("textGravity");
		iconSizeType = json.optInt("iconSizeType");
		searchUrl = json.optString("searchUrl");
	}
}
