/*
 * Reacts to the background-notification checkbox. Turning it on starts the push service that
 * matches the PushType string resource, and turning it off stops that service. Either way the
 * summary text is updated and the choice is stored under "bgnotification" in the app's preferences
 * file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client795790.CheckNewService;
import cn.ralrotra.client795790.LocalSettingsActivity;
import cn.ralrotra.client795790.R;
import cn.ralrotra.push.TuisongService;

/**
 * 后台推送选项变化响应
 *
 */
public final class BackgroundNotificationChangeListener implements
	Preference.OnPreferenceChangeListener {

	public BackgroundNotificationChangeListener(
			LocalSettingsActivity activity,
			CheckBoxPreference preference
	) {
		this.activity = activity;
		this.preference = preference;
	}

	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	/**
	 * 改变详细设置面板上的显示文字和偏好设置中存储的设定值
	 *
	 * @param preferance 详细设置选项
	 * @param newValue   新选项值
	 */
	public final boolean onPreferenceChange(Preference preferance, Object newValue) {
		// 存储设定值
		SharedPreferences prefs = this.activity.getSharedPreferences(
				"cn.ralrotra.client795790_preferences",
				Context.MODE_PRIVATE
		);
		SharedPreferences.Editor editor = prefs.edit();
		// newValue is the checkbox's new state as a Boolean. A PushType other than "http" or
		// "socket" starts or stops no service, but the summary and stored value are still updated.
		if ((Boolean) newValue) {
			// 在URL机制推送中需要启动服务
			if (this.activity.getString(R.string.PushType).equals("http")) {
				// 启动服务
				this.activity.startService(new Intent(
						this.activity,
						CheckNewService.class
				));
			}
			// 在Socket机制推送中需要启动服务
			if (this.activity.getString(R.string.PushType).equals("socket")) {
				// 启动服务
				
				this.activity.startService(new Intent(
						this.activity,
						TuisongService.class
				));
			}
			// 设置文字说明
			this.preference.setSummary(activity.getString(R.string.BgEnabled));
			editor.putBoolean("bgnotification", true);
			// commit writes synchronously, so the flag is on disk before the handler returns.
			editor.commit();
		} else {
			// 在URL机制推送中需要终止服务
			if (this.activity.getString(R.string.PushType).equals("http")) {
				// 终止服务线程
				this.activity.stopService(new Intent(
						this.activity,
						CheckNewService.class
				));
			}
			// 在Socket机制推送中需要终止服务
			if (this.activity.getString(R.string.PushType).equals("socket")) {
				// 终止服务线程
				
				this.activity.stopService(new Intent(
						this.activity,
						TuisongService.class
				));
			}
			// 设置文字说明
			this.preference.setSummary(activity.getString(R.string.BgDisabled));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		
		// Returning true lets the checkbox accept and keep the new value.
		return true;
	}
}
