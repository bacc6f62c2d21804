/*
 * Loads the notice settings screen from XML and reads the interval values with their labels. Each
 * of the five preferences then gets a summary built from its current value and a change listener
 * given this screen and that preference.
 */
package cn.ralrotra.client795790;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * Local settings of the new-content notices: on or off, the check interval, the hours they may
 * come in and vibration. The values live in the app's default preferences, where the checker
 * reads them.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/** The intervals offered, in milliseconds as strings, and their labels. */
	public String[] intervalValues;
	/**
	 * Matches intervalValues index by index; the index of the chosen value picks its label.
	 */
	public String[] intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.option_local_settings);
		addPreferencesFromResource(R.xml.local_settings);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalLabels = getResources().getStringArray(R.array.interval_labels);
		// Mode 0 is MODE_PRIVATE. The file is the package name plus "_preferences", the file
		// Android's default preferences use, so it holds what this screen stores.
		SharedPreferences setting = getSharedPreferences("cn.ralrotra.client795790_preferences", 0);

		CheckBoxPreference bgNotification = (CheckBoxPreference) findPreference("bgnotification");
		// A stored value wins. Without one, the box is checked only when the list_new string is
		// "1".
		bgNotification.setChecked(setting.getBoolean("bgnotification", getString(R.string.list_new).equals("1")));
		bgNotification.setSummary(getString(bgNotification.isChecked() ? R.string.BgEnabled : R.string.BgDisabled));
		bgNotification.setOnPreferenceChangeListener(new BackgroundNotificationChangeListener(this, bgNotification));

		ListPreference interval = (ListPreference) findPreference("interval");
		// The stored value's position in the values array chooses the label; the value at index 2
		// shows the label at index 2.
		interval.setSummary(intervalLabels[interval.findIndexOfValue(interval.getValue())]);
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));

		ListPreference startTime = (ListPreference) findPreference("starttime");
		// Start and end hours show as the stored value followed by the TimeSuffix string.
		startTime.setSummary(startTime.getValue() + getString(R.string.TimeSuffix));
		startTime.setOnPreferenceChangeListener(new StartTimeChangeListener(this, startTime));

		ListPreference endTime = (ListPreference) findPreference("endtime");
		endTime.setSummary(endTime.getValue() + getString(R.string.TimeSuffix));
		endTime.setOnPreferenceChangeListener(new EndTimeChangeListener(this, endTime));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		// The checked state picks between the sound_on and sound_off strings.
		vibrate.setSummary(getString(vibrate.isChecked() ? R.string.sound_on : R.string.sound_off));
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
	}
}
