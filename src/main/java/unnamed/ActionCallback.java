package unnamed;

/**
 * Registered with a BaseActivity by the view it shows; run each time the activity resumes.
 */
public interface ActionCallback {
	/**
	 * Runs on every resume, not only the first, so it must allow repeats.
	 */
	void onAction();
}
