package unnamed;

/**
 * Told by a ShakeDetector when the device is shaken.
 */
public interface ShakeListener {
	/**
	 * Called at most once a second, on the thread that delivers sensor events.
	 */
	void onShake();
}
