package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The regions under one region ({@link #b}, CityItem) and whether there are any ({@link #c}).
 */
public final class CityListResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public ListData status;

	public ArrayList b = new ArrayList();

	public boolean c;

	public CityListResult(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		JSONArray list = json.optJSONArray("regions");
		for (int i = 0; list != null && i < list.length(); i++)
			b.add(new CityItem(list.getJSONObject(i).optInt("id"), list.getJSONObject(i).optString("name")));
		c = b.size() > 0;
	}
}
