package unnamed;

import org.json.JSONObject;

/**
 * The reply of a login, registration or username change: its status and the login string (or,
 * for a login by phone, the token) the server issued.
 */
public final class LoginResult {

	/** The reply's "StatusInfo". */
	public ListData status;

	/** The same status; the registration and username screens read it under this name. */
	public ListData response;

	/** The login string that identifies the user in later requests; empty on failure. */
	public String loginString;

	/** The token of a login by phone; empty on failure. */
	public String token;

	/** The signed-in user's seller and buyer ids of a login by phone; empty when it has none. */
	public String sellerId, buyerId;

	public LoginResult(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		// Both names point to the same object, so they always read the same status.
		response = status;
		// Keys absent from the reply read as empty strings.
		loginString = json.optString("LoginStr");
		token = json.optString("token");
		sellerId = json.optString("sellerId");
		buyerId = json.optString("buyerId");
	}
}
