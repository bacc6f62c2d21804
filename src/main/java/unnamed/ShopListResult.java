package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of one of the personal center's lists (AppUtil.fetchShopList): its status, its paging
 * and its entries (DetailItems).
 */
public final class ShopListResult {

	public ListData status;

	public Paging paging = new Paging();

	/** The DetailItems of the page. */
	public ArrayList items = new ArrayList();

	public ShopListResult(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		// Without paging, both page numbers stay 0.
		JSONObject page = json.optJSONObject("paging");
		if (page != null) {
			paging.currentPage = page.optInt("currentPage");
			paging.lastPage = page.optInt("lastPage");
		}
		JSONArray rows = json.optJSONArray("items");
		// A reply without an items array leaves the page empty.
		for (int i = 0; rows != null && i < rows.length(); i++)
			items.add(new DetailItem(rows.getJSONObject(i)));
	}

	/** The page shown and the number of the last page. */
	public static final class Paging {
		public int currentPage;
		public int lastPage;
	}
}
