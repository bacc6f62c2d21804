package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes string settings of one preferences file; each write is committed at once.
 */
public final class PreferenceStore {

	private SharedPreferences prefs;

	public PreferenceStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public void putString(String key, String value) {
		// commit blocks until the value is written, so a read right after sees it.
		prefs.edit().putString(key, value).commit();
	}
}
