package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a shop search (/weshop/shop/WsSearchItems): its items (ImageItems) and where the
 * page stands among the result's pages.
 */
public final class SearchItemsResponse {

	public ListData status;

	public ArrayList items = new ArrayList();

	public PageInfo pageInfo = new PageInfo();

	public SearchItemsResponse(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		// A reply without an items array leaves items empty.
		JSONArray rows = json.optJSONArray("items");
		for (int i = 0; rows != null && i < rows.length(); i++)
			items.add(new ImageItem(rows.getJSONObject(i)));
		// Without pageInfo, the page numbers keep PageInfo's defaults.
		JSONObject page = json.optJSONObject("pageInfo");
		if (page != null) {
			pageInfo.currentPage = page.optInt("currentPage");
			pageInfo.pageCount = page.optInt("pageCount");
		}
	}
}
