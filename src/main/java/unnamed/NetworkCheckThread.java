package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONObject;

import cn.ralrotra.client795790.AlarmAlert;
import cn.ralrotra.client795790.CheckAlarmReceiver;
import cn.ralrotra.client795790.R;

/**
 * The polling check: asks the server whether the signed-in user's follows have content newer than
 * the last notice, and posts the same status-bar notice as BootReceiver's push branch if so.
 */
public class NetworkCheckThread extends Thread {

	private CheckAlarmReceiver receiver;

	private Context context;

	public NetworkCheckThread(CheckAlarmReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void run() {
		SharedPreferences setting = context.getSharedPreferences("cn.ralrotra.client795790_preferences", 0);
		// The id of the newest content already noticed; the server answers with what came after it.
		long lastId = setting.getLong("NewLastID", 0);
		try {
			String url = AppConfig.getBaseUrl(context, "") + "/notice/CheckNew." + AppConfig.pageExtension
					+ "?LastID=" + lastId + AppConfig.getCommonParams(context);
			JSONObject reply = new JSONObject(new String(HttpRequester.request(context, url, 0, false, true), "UTF-8"));
			PushMessage pushMessage = new PushMessage();
			pushMessage.scid = reply.optInt("SCID");
			pushMessage.softId = reply.optInt("SoftID");
			pushMessage.newLastId = reply.optLong("NewLastID");
			pushMessage.newContent = reply.optString("NewContent");
			pushMessage.zhuiType = reply.optInt("ZhuiType");
			pushMessage.zhuiId = reply.optInt("ZhuiID");
			if (!ListData.of(reply).success || pushMessage.newLastId <= lastId) {
				AppUtil.log("CheckNewService", "no new content");
				return;
			}
			setting.edit().putLong("NewLastID", pushMessage.newLastId).commit();
			CheckAlarmReceiver.count++;

			Notification notification = new Notification(2130837662,
					context.getString(R.string.tuisong_msg_newnotice), System.currentTimeMillis());
			notification.defaults = setting.getBoolean("vibrate", false) ? Notification.DEFAULT_ALL
					: Notification.DEFAULT_SOUND;
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			Intent notificationIntent = new Intent(context, AlarmAlert.class);
			notificationIntent.putExtra("SCID", pushMessage.scid);
			notificationIntent.putExtra("SoftID", pushMessage.softId);
			notificationIntent.putExtra("NewLastID", pushMessage.newLastId);
			notificationIntent.putExtra("NewContent", pushMessage.newContent);
			notificationIntent.putExtra("ZhuiType", pushMessage.zhuiType);
			notificationIntent.putExtra("ZhuiID", pushMessage.zhuiId);
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			PendingIntent contentIntent = PendingIntent.getActivity(context, 2131165660,
					notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setLatestEventInfo(context, context.getString(2131165660),
					pushMessage.newContent, contentIntent);
			receiver.notificationManager.notify((int) pushMessage.newLastId, notification);
			AppUtil.log("CheckNewService", "notice " + CheckAlarmReceiver.count + ": " + pushMessage.newContent);
		} catch (Exception e) {
			AppUtil.log("CheckNewService", "check failed: " + e);
		}
	}
}
