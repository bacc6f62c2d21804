package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The reply of a photo upload (AppUtil.uploadPic): its status and the PicInfos of the pictures
 * the server stored.
 */
public final class PicList {

	public ListData status;

	public List pics = new ArrayList();

	public PicList(byte[] reply) throws Exception {
		// The reply is decoded as UTF-8; malformed JSON throws from the constructor.
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		// A reply without a pics array leaves pics empty; status is still read.
		JSONArray rows = json.optJSONArray("pics");
		for (int i = 0; rows != null && i < rows.length(); i++)
			pics.add(new PicInfo(rows.getJSONObject(i).optString("picId")));
	}
}
