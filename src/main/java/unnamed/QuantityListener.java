package unnamed;

/**
 * Told of each quantity entered in the order confirmation's quantity dialog.
 */
interface QuantityListener {
	/**
	 * Receives the quantity as entered, once for each entry.
	 */
	void onQuantityChanged(int quantity);
}
