package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import cn.ralrotra.client795790.BootReceiver;
import cn.ralrotra.client795790.CheckAlarmReceiver;

/**
 * The polling check: asks the server whether the signed-in user's follows have content newer than
 * the last notice, and posts BootReceiver's status-bar notice if so.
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
		// Mode 0 is MODE_PRIVATE.
		SharedPreferences setting = context.getSharedPreferences("cn.ralrotra.client795790_preferences", 0);
		// The id of the newest content already noticed; the server answers with what came after it.
		long lastId = setting.getLong("NewLastID", 0);
		try {
			String url = AppConfig.getBaseUrl(context, "") + "/notice/CheckNew." + AppConfig.pageExtension
					+ "?LastID=" + lastId + AppConfig.getCommonParams(context);
			// Blocks this thread, not the caller, while the request runs.
			JSONObject reply = new JSONObject(new String(HttpRequester.request(context, url, 0, false, true), "UTF-8"));
			PushMessage pushMessage = new PushMessage();
			pushMessage.scid = reply.optInt("SCID");
			pushMessage.softId = reply.optInt("SoftID");
			pushMessage.newLastId = reply.optLong("NewLastID");
			pushMessage.newContent = reply.optString("NewContent");
			pushMessage.zhuiType = reply.optInt("ZhuiType");
			pushMessage.zhuiId = reply.optInt("ZhuiID");
			// A failed status, or an id not past lastId, means nothing new; the stored id stays as
			// it was.
			if (!ListData.of(reply).success || pushMessage.newLastId <= lastId) {
				AppUtil.log("CheckNewService", "no new content");
				return;
			}
			// Saved before the notice is posted, so the same content is not noticed again even if
			// posting fails. commit writes synchronously, which is acceptable off the UI thread.
			setting.edit().putLong("NewLastID", pushMessage.newLastId).commit();
			// A static counter shared by all checks; here it only numbers the log line.
			CheckAlarmReceiver.count++;

			BootReceiver.postNotice(context, receiver.notificationManager, pushMessage,
					setting.getBoolean("vibrate", false));
			AppUtil.log("CheckNewService", "notice " + CheckAlarmReceiver.count + ": " + pushMessage.newContent);
		} catch (Exception e) {
			// Any failure is only logged; the next check asks again with the same lastId.
			AppUtil.log("CheckNewService", "check failed: " + e);
		}
	}
}
