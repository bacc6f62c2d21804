/*
 * Parses a UTF-8 JSON reply into a status, built from the whole object, and one CityItem for each
 * entry of "regions".
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The regions under one region ({@link #cities}, CityItem) and whether there are any.
 */
public final class CityListResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public ListData status;

	public ArrayList cities = new ArrayList();

	public boolean hasCities;

	public CityListResult(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		JSONArray list = json.optJSONArray("regions");
		// A missing "regions" array leaves cities empty and hasCities false; an entry without an
		// id or name reads as 0 or "".
		for (int i = 0; list != null && i < list.length(); i++)
			cities.add(new CityItem(list.getJSONObject(i).optInt("id"), list.getJSONObject(i).optString("name")));
		hasCities = cities.size() > 0;
	}
}
