package unnamed;

/**
 * Run when the hosting BaseActivity is destroyed.
 */
public interface DestroyCallback {
	/**
	 * Release here whatever must not outlive the hosting activity.
	 */
	void onDestroy();
}
