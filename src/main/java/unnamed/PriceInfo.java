package unnamed;

import java.io.Serializable;

/**
 * A price as the shop's server writes it ({@link #b}, such as "12.50").
 */
public final class PriceInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The amount in yuan. */
	public String b;

	public PriceInfo(String amount) {
		b = amount;
	}

	/** The price as shown. */
	public String a() {
		return "\u00a5" + b;
	}
}
