package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A user's home page as the server gives it: the status, the user (name, avatar, signature),
 * whether the account is hidden ("1"/"0") and the users followed (DetailItem).
 */
public final class UserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public ListData result;

	public DetailItem user;

	public String signature;

	/**
	 * Kept as the server's string ("1" or "0") rather than parsed to a boolean.
	 */
	public String hideAccount;

	public ArrayList follows = new ArrayList();

	public UserInfo(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		result = ListData.of(json);
		// The user is read from the same top-level object as the status.
		user = new DetailItem(json);
		signature = json.optString("signature");
		hideAccount = json.optString("hideAccount");
		JSONArray list = json.optJSONArray("follows");
		// A missing or non-array "follows" leaves the list empty rather than failing, but an
		// element that is not an object throws.
		for (int i = 0; list != null && i < list.length(); i++)
			follows.add(new DetailItem(list.getJSONObject(i)));
	}
}
