package unnamed;

import org.json.JSONObject;

/**
 * The reply of a password change: only its status.
 */
public final class PasswordResult {

	/** The reply's "StatusInfo". */
	public ListData response;

	public PasswordResult(byte[] reply) throws Exception {
		// Only the status is read; a reply that is not JSON throws to the caller.
		response = ListData.of(new JSONObject(new String(reply, "UTF-8")));
	}
}
