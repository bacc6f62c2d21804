package unnamed;

import android.os.Bundle;

/**
 * Run when the hosting BaseActivity saves its instance state.
 */
public interface SaveStateCallback {
	/**
	 * Gets the Bundle the activity is saving, so values put here are saved with it.
	 */
	void onSaveInstanceState2(Bundle state);
}
