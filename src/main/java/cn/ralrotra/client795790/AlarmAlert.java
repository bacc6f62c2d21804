/*
 * Shows the alert a tapped push notice opens. It rebuilds the PushMessage from the extras that
 * BootReceiver.postNotice packs and shows its content in a dialog. The positive button passes that
 * message to AlarmOkListener, and the negative button goes to AlarmCancelListener. onResume and
 * onPause start and stop the statistics session that statistics_type selects.
 */
package cn.ralrotra.client795790;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AppUtil;
import unnamed.AlarmCancelListener;
import unnamed.AlarmOkListener;
import unnamed.PushMessage;

public class AlarmAlert extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyApplication.appManager.addActivity(this);
		
		
		// 接收Extras
		Bundle extras = getIntent().getExtras();
		// The keys must match the ones written in BootReceiver.postNotice; a missing key reads as
		// 0 or null, and an intent with no extras at all makes getExtras return null, so the first
		// getInt throws.
		PushMessage pushMessage = new PushMessage();
		pushMessage.scid = extras.getInt("SCID");
		pushMessage.softId = extras.getInt("SoftID");
		pushMessage.newLastId = extras.getLong("NewLastID");
		pushMessage.newContent = extras.getString("NewContent");
		pushMessage.zhuiType = extras.getInt("ZhuiType");
		pushMessage.zhuiId = extras.getInt("ZhuiID");
		
		int pushType = 0;
		int pushID = 0;
		AppUtil.log("ZhuiDebug", "Alam:PushType:"+pushType+":PushID"+pushID);
		
		
		//创建alertDialog实例
		AlertDialog alertDialog = new AlertDialog.Builder(this) 
		.setIcon(R.drawable.dialog_icon)
		.setTitle(R.string.push_alert_title)
		.setMessage(pushMessage.newContent)
		.setPositiveButton(R.string.alarm_ok,new AlarmOkListener(this,pushMessage))
		.setNegativeButton(R.string.act_close,new AlarmCancelListener(this))
		.show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The value "1" selects NdAnalytics sessions and "2" selects AppUtil's stat hooks; any
		// other value records nothing. onPause mirrors this choice.
		if(getString(R.string.statistics_type).equals("1")){
			NdAnalytics.onStartSession(this);
		}else if(getString(R.string.statistics_type).equals("2")){
			AppUtil.onStatResume(this);
		}
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.statistics_type).equals("1")){
			NdAnalytics.onStopSession(this);
		}else if(getString(R.string.statistics_type).equals("2")){
			AppUtil.onStatPause(this);
		}
		
	}
	
}
