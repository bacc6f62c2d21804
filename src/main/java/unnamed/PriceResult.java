package unnamed;

import org.json.JSONObject;

/**
 * The price of an order to one address: its freight and, when one applies, its discount.
 */
public final class PriceResult {

	/** The freight: {@link #charged} above 0 when charged, {@link #price} its amount. */
	public static final class Freight {
		public int charged;
		public PriceInfo price;
	}

	/** The discount's amount. */
	public static final class Discount {
		public PriceInfo price;
	}

	public ListData status;

	/**
	 * Never null. Without a freight object in the reply, charged stays 0 and price stays null.
	 */
	public Freight freight = new Freight();

	/** Null when no discount applies. */
	public Discount discount;

	public PriceResult(byte[] reply) throws Exception {
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		JSONObject freight = json.optJSONObject("freight");
		if (freight != null) {
			// optInt gives 0 when charged is missing, which reads as not charged.
			this.freight.charged = freight.optInt("charged");
			this.freight.price = new PriceInfo(freight.optString("amount"));
		}
		// Only a discount object in the reply creates a Discount.
		JSONObject discount = json.optJSONObject("discount");
		if (discount != null) {
			this.discount = new Discount();
			this.discount.price = new PriceInfo(discount.optString("amount"));
		}
	}
}
