package unnamed;

/**
 * Registered with a BaseActivity by the view it shows; run when a child screen asks the host to
 * reload (result code 2).
 */
public interface ContextCallback {
	/**
	 * Takes no arguments; the implementer decides what a reload means.
	 */
	void onCallback();
}
