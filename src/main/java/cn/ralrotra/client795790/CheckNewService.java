/*
 * Runs the polling mode's scheduler. Its onCreate, when bgnotification is on, sets a repeating
 * wakeup alarm that delivers CheckAlarmReceiver broadcasts tagged with the package's AppID, and
 * onDestroy cancels that alarm. Binding returns a CheckNewBinder built on this service.
 */
package cn.ralrotra.client795790;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.AppUtil;
import unnamed.CheckNewBinder;

// 检测新内容服务类
public class CheckNewService extends Service {
	// 消息提醒间隔
	static private long intervalMillis = 6*60*60*1000;
	// 管理AlarmManger
	private AlarmManager alarmManager = null;
	private PendingIntent pendingIntent = null;
	
	private final IBinder binder = new CheckNewBinder(this);
	
	@Override  
    public IBinder onBind(Intent arg0) {  
		AppUtil.log("CheckNewService", "service onBind");
        return binder;  
    }
	
	@Override
	public void onCreate(){
		AppUtil.log("CheckNewService", "service create");
		
		SharedPreferences setting = getSharedPreferences("cn.ralrotra.client795790_preferences", 0);
		if(!setting.getBoolean("bgnotification", getString(R.string.list_new).equals("1"))){
			AppUtil.log("CheckNewService", "service:bgnotification false");
			return;
		}
		
		AppUtil.log("CheckNewService", "startING");
		// The interval is read in milliseconds from the "interval" string, with a default of 6
		// hours (21,600,000 ms). Because the field is static, the parsed value stays the default
		// for later creations in the same process.
		intervalMillis = Long.parseLong(setting.getString("interval",String.valueOf(intervalMillis)));
		AppUtil.log("CheckNewService", "interval:"+intervalMillis);
		
		Intent i = new Intent(this,CheckAlarmReceiver.class);
		i.putExtra("AppID", "cn.ralrotra.client795790");
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);	
		// Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent every time, so
		// setRepeating replaces any earlier alarm instead of adding a second one.
		pendingIntent = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
		// The first trigger is the current elapsed time, so a check fires right away and then once
		// per interval.
		alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), intervalMillis, pendingIntent);
	}
	
	@Override
	public void onDestroy() {
		AppUtil.log("CheckNewService", "onDestroy");
		// When bgnotification was off at creation, nothing was scheduled and both fields are still
		// null.
		if(alarmManager != null && pendingIntent != null){
			alarmManager.cancel(pendingIntent); 
		}
		super.onDestroy();
	}
    
}
