package cn.ralrotra.client795790;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppUtil;
import unnamed.PushMessage;
import unnamed.AppConfig;

public class BootReceiver extends BroadcastReceiver {
	
	private NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		AppUtil.log("TuisongService", "in BootReceivce");
		AppUtil.log("TuisongService", "android.cn.zhui.push"+context.getString(R.string.push_action_suffix));
		AppUtil.log("TuisongService", "intent.getAction() = "+intent.getAction());
		// The push action is "android.cn.zhui.push" plus the push_action_suffix resource; every
		// other action, boot included, takes the else branch. A broadcast with a null action
		// throws here.
		if(intent.getAction().equals("android.cn.zhui.push"+context.getString(R.string.push_action_suffix))){
				//启动收到推送的通知
				if (notificationManager == null) {
		        	notificationManager = (NotificationManager) context
		        			.getSystemService(context.NOTIFICATION_SERVICE);
				}
				
				SharedPreferences setting = context.getSharedPreferences("cn.ralrotra.client795790_preferences", 0);
				// The hours are stored as strings; a non-numeric value throws
				// NumberFormatException out of onReceive.
				int startHour = Integer.parseInt(setting.getString("starttime", "7"));
				int endHour = Integer.parseInt(setting.getString("endtime", "20"));
				boolean vibrate = setting.getBoolean("vibrate", false);
				SimpleDateFormat sdf = new SimpleDateFormat("HH");
				int hour = Integer.parseInt(sdf.format(new Date()));
				// The window is inclusive at both ends. With the defaults 7 and 20, a push at
				// 20:45 gives hour 20 and is posted, while one at 21:05 gives 21 and is dropped.
				// When bgnotification is unset, its default is whether list_new equals "1".
				if (hour < startHour || hour > endHour
						|| !setting.getBoolean("bgnotification", context.getString(R.string.list_new).equals("1"))) {
                 return;
				}
				
				// 接收Extras
		        Bundle extra = intent.getExtras();
		        // A push without extras is ignored and posts no notice.
		        if(null != extra){
		            PushMessage pushMessage = new PushMessage();
		            pushMessage.scid = extra.getInt("SCID");
		    		pushMessage.softId = extra.getInt("SoftID");
		    		pushMessage.newLastId = extra.getLong("NewLastID");
		    		pushMessage.newContent = extra.getString("NewContent");
		    		pushMessage.zhuiType = extra.getInt("ZhuiType");
		    		pushMessage.zhuiId = extra.getInt("ZhuiID");
		            
		            postNotice(context, notificationManager, pushMessage, vibrate);
		       }
			}else{
				//启动开机服务进程
				AppUtil.log("CheckNewService", "program start");
				SharedPreferences setting = context.getSharedPreferences("cn.ralrotra.client795790_preferences", 0);
				SharedPreferences loginSettings = context.getSharedPreferences("login", 0);
				
				// Background work starts only when bgnotification is on; otherwise, and when no
				// login string is stored, the app manager's exit is called instead.
				if(setting.getBoolean("bgnotification", context.getString(R.string.list_new).equals("1"))){
					String loginStr = loginSettings.getString("loginstr","");
					//判断用户登陆情况
					if(!loginStr.equals("")){
						AppUtil.log("CheckNewService", "user has login");
						// The stored login string is placed in AppConfig before either service is
						// started.
						AppConfig.loginString = loginStr;
						// notification_type picks the worker: "http" uses CheckNewService and
						// "socket" uses TuisongService. Any other value starts neither, and a
						// start is skipped when main.isServiceRunning reports that class name as
						// running.
						if(context.getString(R.string.notification_type).equals("http")){
							if(main.isServiceRunning(context, "cn.ralrotra.client795790.CheckNewService")==false){
								context.startService(new Intent("cn.ralrotra.client795790.CheckNewService"));
							}
						}
						if(context.getString(R.string.notification_type).equals("socket")){
							if(main.isServiceRunning(context, "cn.ralrotra.push.TuisongService")==false){
								context.startService(new Intent("cn.ralrotra.push.TuisongService"));
							}
						}
					}else{
						AppUtil.log("CheckNewService", "user has no login");
						MyApplication.appManager.exit();
					}
				}else{
					AppUtil.log("CheckNewService", "bgnotification is false");
					MyApplication.appManager.exit();
				}
			}
		
		
	}

	/**
	 * Posts the status-bar notice of a new content: tapping it opens AlarmAlert with the content's
	 * extras. NetworkCheckThread posts its notices here too.
	 */
	public static void postNotice(Context context, NotificationManager notificationManager,
			PushMessage pushMessage, boolean vibrate) {
		// 通过通知管理器来发起通知，如果id不同，则每click一次，在状态栏中都会重新出现一条通知      
		Notification notification = new Notification(R.drawable.dialog_icon,
				context.getString(R.string.tuisong_msg_newnotice), System.currentTimeMillis());  

		// DEFAULT_ALL adds vibration and lights to the sound; without vibrate, only the default
		// sound plays.
		if(vibrate){  
			notification.defaults = Notification.DEFAULT_ALL;  
		}else{  
			notification.defaults = Notification.DEFAULT_SOUND;  
		}  

		// FLAG_AUTO_CANCEL removes the notice once the user taps it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;  

		// 设置跳转内容
		Intent notificationIntent = new Intent(context, AlarmAlert.class);
		Bundle bundle = new Bundle(); 
		// These keys are the ones AlarmAlert.onCreate reads back, so renaming one on either side
		// loses that field.
		bundle.putInt("SCID", pushMessage.scid);
		bundle.putInt("SoftID", pushMessage.softId);
		bundle.putLong("NewLastID", pushMessage.newLastId);
		bundle.putString("NewContent", pushMessage.newContent);
		bundle.putInt("ZhuiType", pushMessage.zhuiType);
		bundle.putInt("ZhuiID", pushMessage.zhuiId);
		notificationIntent.putExtras(bundle);
		// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Each notice's own id is its request code, so each keeps its own PendingIntent and
		// tapping it opens its own content.
		PendingIntent contentIntent = PendingIntent.getActivity(
				context, (int)pushMessage.newLastId, notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		// The notice shows app_name as its title and the content as its text. It is posted under
		// (int)newLastId, so a later notice with the same id replaces it, and FLAG_UPDATE_CURRENT
		// above swaps in the newer extras. The cast keeps only the low 32 bits of the long id.
		notification.setLatestEventInfo(context,
				context.getString(R.string.app_name), pushMessage.newContent,
				contentIntent);

		// 发送通知
		notificationManager.notify((int)pushMessage.newLastId, notification);
	}
}
