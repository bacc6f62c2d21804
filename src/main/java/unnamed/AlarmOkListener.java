package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.AlarmAlert;

/**
 * OK on the notice dialog: opens the followed content the notice is about (ZhuiType as the
 * action's mainType, ZhuiID as its zid) and closes AlarmAlert.
 */
public final class AlarmOkListener implements DialogInterface.OnClickListener {

	private AlarmAlert activity;

	private PushMessage message;

	public AlarmOkListener(AlarmAlert activity, PushMessage message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// A bare item: actionType 0 matches no fixed screen, so dispatch goes by mainType. All
		// other fields keep their defaults.
		ActionItem item = new ActionItem();
		item.mainType = message.zhuiType;
		item.zid = message.zhuiId;
		ActionHandler.performAction(activity, item, null);
		// The screen is started from this activity, for a result, before it finishes.
		activity.finish();
	}
}
