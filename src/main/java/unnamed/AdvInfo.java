package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A timed ad (extra "advInfo"; PhoneGap's adConfig): the image at {@link #imageUrl} shows at most
 * once every {@link #intervalMinutes} over {@link #backgroundColor} for {@link #delayMillis} ms,
 * then fades; a tap on it runs the first of {@link #items}. HtmlModeActivity shows it as a popup,
 * PhoneGap as a splash.
 */
public final class AdvInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** A touch hides the ad. */
	public boolean skippable;

	public int intervalMinutes;

	/** 0 or 1 shows the image; in PhoneGap only 0 makes it clickable. */
	public int layoutType;

	public String imageUrl = "";

	/** The actions of the ad (ActionItem); the first runs on a tap. */
	public ArrayList items = new ArrayList();

	public int backgroundColor;

	/**
	 * How long the ad stays before it fades.
	 */
	public int delayMillis;

	/** 0: a tap on the image runs the action (HtmlModeActivity). */
	public int closeType;

	public AdvInfo(JSONObject json) {
		skippable = json.optBoolean("skippable");
		intervalMinutes = json.optInt("intervalMinutes");
		layoutType = json.optInt("layoutType");
		imageUrl = json.optString("imageUrl");
		// Can be empty when the JSON has no items.
		items = ActionItem.list(json.optJSONArray("items"));
		// Read as long, then cut to int, so an ARGB value over the int range keeps its bits. For
		// example, 4294967295 gives -1, which is 0xFFFFFFFF.
		backgroundColor = (int) json.optLong("backgroundColor");
		delayMillis = json.optInt("delayMillis");
		closeType = json.optInt("closeType");
	}
}
