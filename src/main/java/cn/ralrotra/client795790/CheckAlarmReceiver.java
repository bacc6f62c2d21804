/*
 * Handles each alarm broadcast. It drops the broadcast unless bgnotification is on, the AppID
 * extra equals the package name, a usable network is up and the current hour lies in the user's
 * window. Only then does it start a NetworkCheckThread, handing it this receiver and the context.
 */
package cn.ralrotra.client795790;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppUtil;
import unnamed.NetworkCheckThread;

// 收到定时唤醒广播之后，核查是否有新内容，如果有的话，提示
public class CheckAlarmReceiver extends BroadcastReceiver {

	/**
	 * This field is set on every broadcast before the thread starts, and the thread receives this
	 * receiver.
	 */
	public NotificationManager notificationManager;
	private Context context;
	public static int count = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context =context;
		AppUtil.log("CheckNewService", "CheckAlarmReceiver:onReceive");
		notificationManager = (NotificationManager) context
    			.getSystemService(context.NOTIFICATION_SERVICE);
		
		SharedPreferences setting = context.getSharedPreferences("cn.ralrotra.client795790_preferences", 0);
		if(!setting.getBoolean("bgnotification", context.getString(R.string.list_new).equals("1"))){
			return;
		}
		
		try{
			// CheckNewService sets the AppID extra on its alarm intent. Broadcasts with no extras
			// throw here and return quietly, as do those with a missing or different AppID.
			Bundle extra = intent.getExtras();
	        String appID = extra.getString("AppID");
	        if(appID == null){
	        	AppUtil.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:null");
	        	return;
	        }else if(appID!=null && !appID.equals("cn.ralrotra.client795790")) {
	        	AppUtil.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:"+appID);
	        	return;
	        }
		}catch(Exception ex){
			return;
		}
		
		// 检测启动时间
		int startHour = Integer.parseInt(setting.getString("starttime", "7"));
		int endHour = Integer.parseInt(setting.getString("endtime", "20"));
		AppUtil.log("CheckNewService", "starttime:"+startHour+",endtime"+endHour);
		SimpleDateFormat sdf = new SimpleDateFormat("HH");
		int hour = Integer.parseInt(sdf.format(new Date()));
		
		// 检测是否有网络链接
		boolean isConnected = false;
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

	    NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();

	    // The network counts only if an active network exists and background data is allowed.
	    // Wi-Fi must be connected, and mobile data must be connected, of a known subtype and not
	    // roaming; every other type counts as offline.
	    if (activeNetInfo != null && cm.getBackgroundDataSetting()) { 
	        int netType = activeNetInfo.getType(); 
	        int netSubtype = activeNetInfo.getSubtype(); 

	        if (netType == ConnectivityManager.TYPE_WIFI) { 
	            isConnected = activeNetInfo.isConnected(); 
	        } else if (netType == ConnectivityManager.TYPE_MOBILE 
	                && netSubtype > TelephonyManager.NETWORK_TYPE_UNKNOWN && !tm.isNetworkRoaming()) { 
	            isConnected = activeNetInfo.isConnected(); 
	        } else { 
	            isConnected = false; 
	        } 
	    } else { 
	        isConnected = false; 
	    }
		
		if(!isConnected){
			AppUtil.log("CheckNewService", "Network not connect");
			return;
		}
		// The window is inclusive: with 7 and 20, hours 7 through 20 pass.
		if(hour < startHour || hour > endHour){
			AppUtil.log("CheckNewService", "Time error");
			return;
		}
		
		new NetworkCheckThread(this,context).start();
	}
}
