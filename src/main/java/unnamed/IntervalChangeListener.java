/*
 * Handles a change of the push check interval. It shows the matching label as the summary and
 * stores the raw value as "interval" in the app's preferences file. With HTTP push it also
 * restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client795790.CheckNewService;
import cn.ralrotra.client795790.LocalSettingsActivity;
import cn.ralrotra.client795790.R;

/**
 * 推送检查间隔选项变化响应
 *
 */
public final class IntervalChangeListener implements
	Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public IntervalChangeListener(
			LocalSettingsActivity activity,
			ListPreference preference
	) {
		super();
		this.activity = activity;
		this.preference = preference;
	}

	/**
	 * 改变详细设置面板上的显示文字和偏好设置中存储的设定值
	 *
	 * @param preferance 详细设置选项
	 * @param newValue   新选项值
	 */
	public final boolean onPreferenceChange(Preference preferance, Object newValue) {
		int intervalIdx;
		// Looks through the first three entries of intervalValues for the new value. The label at
		// the same index in intervalLabels becomes the summary.
		for (intervalIdx = 0; intervalIdx < 3; intervalIdx ++) {
			if (this.activity.intervalValues[intervalIdx].equals(newValue)) {
				break;
			}
		}
		// 设置文字说明
		this.preference.setSummary(this.activity.intervalLabels[intervalIdx]);
		// 存储设定值
		SharedPreferences prefs = this.activity.getSharedPreferences(
				"cn.ralrotra.client795790_preferences",
				Context.MODE_PRIVATE
		);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("interval", (String) newValue);
		// The value is committed before the restart below, so it is already stored when the
		// service starts again.
		editor.commit();
		// 在URL机制推送中需要重新启动服务
		if (this.activity.getString(R.string.PushType).equals("http")) {
			// 终止服务线程
			this.activity.stopService(new Intent(
					this.activity,
					CheckNewService.class
			));
			// 启动服务
			this.activity.startService(new Intent(
					this.activity,
					CheckNewService.class
			));
		}
		
		return true;
	}
}
