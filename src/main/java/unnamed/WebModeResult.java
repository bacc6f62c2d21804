package unnamed;

import org.json.JSONObject;

/**
 * The reply for a web-mode or web-app action: its status, how the page shows and the ad that
 * goes with it (null for none).
 */
public final class WebModeResult {

	public ListData status;

	public WebModeInfo webModeInfo;

	public AdvInfo advInfo;

	public WebModeResult(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		// Both parts are optional. An absent key leaves the field null, while a value that is not
		// an object throws.
		if (json.has("WebModeInfo"))
			webModeInfo = new WebModeInfo(json.getJSONObject("WebModeInfo"));
		if (json.has("advInfo"))
			advInfo = new AdvInfo(json.getJSONObject("advInfo"));
	}
}
