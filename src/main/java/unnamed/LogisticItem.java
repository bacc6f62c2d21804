package unnamed;

import org.json.JSONObject;

/**
 * One step of a shipment: when ("yyyy-MM-dd HH:mm"), where it was, and the day label shown
 * beside it ({@link #display}, set by LogisticResultTask).
 */
public final class LogisticItem {

	public String time;

	public String context;

	/**
	 * Starts empty rather than null until a label is set.
	 */
	public String display = "";

	public LogisticItem(JSONObject json) {
		time = json.optString("time");
		context = json.optString("context");
	}
}
