package unnamed;

import org.json.JSONObject;

/**
 * The reply of an evaluation sent through the API (AppUtil.submitEvaluation): its status.
 */
public final class SubmitResult {

	public ListData result;

	public SubmitResult(byte[] reply) throws Exception {
		// Only the status is read. Malformed JSON throws from the constructor.
		result = ListData.of(new JSONObject(new String(reply, "UTF-8")));
	}
}
