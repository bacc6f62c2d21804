package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * An order to confirm as the server gives it: the item {@link #i} with its spec {@link #b},
 * title {@link #h}, unit price {@link #d} and stock {@link #e}, the quantity {@link #g}, and
 * whether the user has saved addresses ({@link #a}).
 */
public final class OrderItemInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public ListData status;

	public boolean a;

	public String b;

	public PriceInfo d;

	public int e;

	public int g;

	public String h;

	public long i;

	public OrderItemInfo(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		a = json.optBoolean("hasReceivers");
		b = json.optString("spec");
		d = new PriceInfo(json.optString("price"));
		e = json.optInt("stock");
		g = json.optInt("quantity");
		h = json.optString("title");
		i = json.optLong("itemId");
	}
}
