package unnamed;

import org.json.JSONObject;

/**
 * The price of an order to one address: its freight {@link #b} and, when one applies, its
 * discount {@link #c}.
 */
public final class PriceResult {

	/** The freight: {@link #a} above 0 when charged, {@link #c} its amount. */
	public static final class Freight {
		public int a;
		public PriceInfo c;
	}

	/** The discount {@link #a}. */
	public static final class Discount {
		public PriceInfo a;
	}

	public ListData status;

	public Freight b = new Freight();

	/** Null when no discount applies. */
	public Discount c;

	public PriceResult(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		JSONObject freight = json.optJSONObject("freight");
		if (freight != null) {
			b.a = freight.optInt("charged");
			b.c = new PriceInfo(freight.optString("amount"));
		}
		JSONObject discount = json.optJSONObject("discount");
		if (discount != null) {
			c = new Discount();
			c.a = new PriceInfo(discount.optString("amount"));
		}
	}
}
