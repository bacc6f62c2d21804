package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of a user's orders (AppUtil.fetchOrders): its status, its page number, the number of
 * pages and the OrderData of the page.
 */
public final class OrderListResult {

	public ListData status;

	public int page;

	public int pageCount;

	public ArrayList orders = new ArrayList();

	public OrderListResult(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		// An absent page or pageCount reads as 0.
		page = json.optInt("page");
		pageCount = json.optInt("pageCount");
		JSONArray rows = json.optJSONArray("orders");
		// A missing "orders" array leaves the list empty; a row that is not an object makes
		// getJSONObject throw.
		for (int i = 0; rows != null && i < rows.length(); i++)
			orders.add(new OrderData(rows.getJSONObject(i)));
	}
}
