/*
 * Keeps the vibrate checkbox summary in step with its value. When the preference changes, the
 * summary switches between the on and off strings, and the new value is put into an editor for the
 * app's default preferences. Returning true accepts the change.
 */
package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client795790.LocalSettingsActivity;
import cn.ralrotra.client795790.R;

public final class VibrateChangeListener implements
		android.preference.Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity settings;
	private CheckBoxPreference vibratePref;

	public VibrateChangeListener(final LocalSettingsActivity settings,
			final CheckBoxPreference vibratePref) {
		this.settings = settings;
		this.vibratePref = vibratePref;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		vibratePref
				.setSummary((Boolean) newValue ? settings
						.getString(R.string.sound_on)
						: settings.getString(R.string.sound_off));
		settings.getSharedPreferences("cn.ralrotra.client795790_preferences", 0)
				.edit().putBoolean("vibrate", ((Boolean) newValue));
		return true;
	}

}
