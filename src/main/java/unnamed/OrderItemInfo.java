package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * An order to confirm as the server gives it: the item with its spec, title, unit price and
 * stock, the quantity, and whether the user has saved addresses.
 */
public final class OrderItemInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public ListData status;

	public boolean hasReceivers;

	public String spec;

	public PriceInfo price;

	public int stock;

	public int quantity;

	public String title;

	public long itemId;

	public OrderItemInfo(byte[] reply) throws Exception {
		// The reply is read as UTF-8; a reply that is not JSON throws to the caller.
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		hasReceivers = json.optBoolean("hasReceivers");
		spec = json.optString("spec");
		price = new PriceInfo(json.optString("price"));
		// An absent stock, quantity or itemId becomes 0, and an absent hasReceivers becomes false.
		stock = json.optInt("stock");
		quantity = json.optInt("quantity");
		title = json.optString("title");
		itemId = json.optLong("itemId");
	}
}
