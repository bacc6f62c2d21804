package unnamed;

import org.json.JSONObject;

/**
 * The reply of the update check: its status, the app's version and the latest one, and where the
 * latest can be downloaded.
 */
public final class UpdateResult {

	/** The reply's "StatusInfo"; success means a newer version is out. */
	public ListData status;

	public String currentVersion;

	public String latestVersion;

	public String downloadUrl;

	public UpdateResult(byte[] reply) throws Exception {
		// The reply is read as UTF-8 JSON, and malformed JSON throws out of the constructor.
		// Missing version or URL keys give empty strings, never null.
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		currentVersion = json.optString("CurrentVersion");
		latestVersion = json.optString("LatestVersion");
		downloadUrl = json.optString("DownloadUrl");
	}
}
