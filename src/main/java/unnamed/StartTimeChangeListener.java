/*
 * Keeps the start-time list preference's summary and stored value in step with the user's choice.
 * The summary shows the value followed by the TimeSuffix string, and the raw value is saved as
 * "starttime" in the app's preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client795790.LocalSettingsActivity;
import cn.ralrotra.client795790.R;

/**
 * 后台服务开始时间项变化响应
 *
 */
public final class StartTimeChangeListener implements
	Preference.OnPreferenceChangeListener {

	public StartTimeChangeListener(
			LocalSettingsActivity activity,
			ListPreference preference
	) {
		this.activity = activity;
		this.preference = preference;
	}

	private LocalSettingsActivity activity;
	private ListPreference preference;

	/**
	 * 改变详细设置面板上的显示文字和偏好设置中存储的设定值
	 *
	 * @param preference  详细设置选项
	 * @param newValue    新选项值
	 */
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// 设置文字说明
		this.preference.setSummary(
				(String) newValue + this.activity.getString(R.string.TimeSuffix)
		);
		// 存储设定值
		SharedPreferences prefs = this.activity.getSharedPreferences(
				"cn.ralrotra.client795790_preferences",
				Context.MODE_PRIVATE
		);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("starttime", (String) newValue);
		editor.commit();
		
		// Returning true lets the list preference take the new value as well.
		return true;
	}
}
