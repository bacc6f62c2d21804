package unnamed;

import java.io.Serializable;

/**
 * A price as the shop's server writes it ({@link #amount}, such as "12.50").
 */
public final class PriceInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The amount in yuan. */
	public String amount;

	public PriceInfo(String amount) {
		this.amount = amount;
	}

	/** The price as shown. */
	public String display() {
		// Prefixes the yuan sign to the raw string, e.g. "12.50" shows as "¥12.50".
		return "\u00a5" + amount;
	}
}
