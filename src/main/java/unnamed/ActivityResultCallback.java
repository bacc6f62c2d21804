package unnamed;

import android.content.Intent;

/**
 * Receives the results of the child screens that a BaseActivity started.
 */
public interface ActivityResultCallback {
	/**
	 * Screens opened through ActionHandler come back with request code 60234.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
