/*
 * Runs the startup sequence on a background thread and uses two latches to wait for the ad. It
 * decides whether an ad is due, then waits on the startup latch until the icon load ends or no ad
 * is shown. When an ad appears it schedules the hide and records the time. It then posts plugin
 * setup and waits on the ad latch before posting the URL load.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client795790.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class PhoneGapStartupRunnable implements Runnable {
	final PhoneGap phoneGap;

	public PhoneGapStartupRunnable(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}

	public final void run() {
		// 当前时间
		SimpleDateFormat dateFormatter =
			new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		
		// 最后一次广告显示时间
		SharedPreferences loginPrefs =
			this.phoneGap.getSharedPreferences("login", Context.MODE_PRIVATE);
		PhoneGap.setLoginPrefs(phoneGap, new PreferenceStore(loginPrefs));
	
		try {
			// 显示广告
			if (this.phoneGap.adConfig != null) {
				// 判断间隔时间是否已过
				java.util.Date nextAdTime = dateFormatter.parse(
					PhoneGap.getLoginPrefs(phoneGap).getString(
						"LastAdvPopupDate",
						"1900-01-01 00:00:00"
					)
				);
				// An ad is due once the configured interval in minutes has passed since the stored
				// time. For 30 minutes this adds 1,800,000 ms. With no stored time, the far-past
				// default makes the ad due at once.
				nextAdTime.setTime(
					nextAdTime.getTime() +
						1000 * 60 * this.phoneGap.adConfig.intervalMinutes
				);
				// 在主线程中显示广告
				if (nextAdTime.before(now)) {
					this.phoneGap.handler.post(new AdLayoutRunnable(this));
				} else {
					PhoneGap.getStartupLatch().countDown();
				}
			} else {
				PhoneGap.getStartupLatch().countDown();
			}
			
			// 等待广告
			PhoneGap.getStartupLatch().await();
			
			// 判断广告显示计时
			if (PhoneGap.isAdShown(this.phoneGap)) {
				// 在主线程中显示广告
				this.phoneGap.handler.post(new AdDelayedHideRunnable(this));
				// 记录显示时间
				PhoneGap.getLoginPrefs(phoneGap).putString(
					"LastAdvPopupDate",
					dateFormatter.format(now)
				);
			} else {
				PhoneGap.getAdLatch().countDown();
			}
			
			// 初始化插件
			this.phoneGap.handler.post(new PluginRegisterRunnable(this));

			// 等待广告
			PhoneGap.getAdLatch().await();
			
			this.phoneGap.handler.post(new LoadUrlRunnable(this));
		} catch (Exception e) {
			// A parse failure or an interrupted wait ends the sequence here, without posting the
			// URL load.
			e.printStackTrace();
		}
	}
}
