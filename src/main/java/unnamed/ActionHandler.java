package unnamed;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.ralrotra.client795790.component.AlertDialogActivity;
import cn.ralrotra.client795790.AlbumActivity;
import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.FileListActivity;
import cn.ralrotra.client795790.ImageViewDialogActivity;
import cn.ralrotra.client795790.MediaPlayerActivity;
import cn.ralrotra.client795790.ShareActivity;
import cn.ralrotra.client795790.LocalSettingsActivity;
import cn.ralrotra.client795790.LoginActivity;
import cn.ralrotra.client795790.ManageAccountActivity;
import cn.ralrotra.client795790.OptionListActivity;
import cn.ralrotra.client795790.RegActivity;
import cn.ralrotra.client795790.UserInfoActivity;

/**
 * Runs the actions the server defines and shows the server's status messages.
 *
 * An action names what it opens by {@link ActionItem#actionType} when that is one of the fixed
 * screens, otherwise by {@link ActionItem#mainType}: 1 a module page loaded from
 * {@link ActionItem#pageUrl}.
 */
public final class ActionHandler {

	/** mainType: a module page loaded from {@link ActionItem#pageUrl}. */
	public static final int MODULE_PAGE = 1;

	/** mainType: a server list (ListLoadTask), shown by its list style. */
	public static final int LIST = 2;

	/** mainType: a server form (ActionLoadTask). */
	public static final int FORM = 3;

	/** mainType: an action the server runs at /action/Result (ActionResultThread). */
	public static final int ACTION_RESULT = 4;

	public static Handler handler = new Handler(Looper.getMainLooper());

	/** The last action run, which a failure message offers to run again. */
	private static ActionItem lastAction;

	private ActionHandler() {
	}

	/**
	 * Opens what the action names from this context; the InnerItem, when given, goes along to
	 * the opened screen. Screens opened from an activity report back to it (request 60234).
	 */
	public static void performAction(Context context, ActionItem item, InnerItem inner) {
		// Kept before dispatch, even when no screen matches, so the next failure message offers
		// this action for retry. It is static, so it is shared by all screens.
		lastAction = item;
		// 1 tells the load tasks to start for a result. Contexts that are not activities get 0.
		int mode = context instanceof Activity ? 1 : 0;
		// A matching actionType returns at once and mainType is never looked at.
		switch (item.actionType) {
		case 200009:
			// A user's page; the action's "&hpUid=.." goes along as its plus parameters.
			new ActionLaunchTask(context, item, item.actionParam, mode, inner, null, null).execute();
			return;
		case 200010:
			// An image section: its image in the image dialog.
			openScreen(context, new Intent(context, ImageViewDialogActivity.class)
					.putExtra("SourceID", item.sourceId));
			return;
		case 232:
			new FilterPageLoadTask(context, item, mode, inner, null, null).execute();
			return;
		case 262:
			new ActionPageLoadTask(context, item, mode, inner, null, null).execute();
			return;
		}
		switch (item.mainType) {
		case MODULE_PAGE:
			new PageLoadTask(context, item, "", mode, inner, null, null).execute();
			break;
		case LIST:
			new ListLoadTask(context, item, "", mode, inner, null, null).execute();
			break;
		case FORM:
			new ActionLoadTask(context, item, "", 0, mode, inner, null, null).execute();
			break;
		case ACTION_RESULT:
			// Needs an Activity context, or the cast throws.
			runResult((Activity) context, item, null, inner);
			break;
		case 5:
		case 6:
		case 7:
		case 8:
			// Content page, commodity detail, weibo detail, person posts: the view loads them.
			openScreen(context, new Intent(context, BaseActivity.class).putExtra("ActionItem", item));
			break;
		case 9:
		case 10:
			// Web mode (HtmlModeActivity) and web app (PhoneGap): their settings and ad load first.
			new WebModeLoadTask(context, item).execute();
			break;
		case 11:
			openScreen(context, new Intent(context, AlbumActivity.class));
			break;
		case 12:
			openScreen(context, new Intent(context, FileListActivity.class));
			break;
		case 13:
			openScreen(context, new Intent(context, MediaPlayerActivity.class)
					.putExtra("SourceID", item.sourceId));
			break;
		case 14:
			openScreen(context, new Intent(context, ShareActivity.class)
					.putExtra("SourceID", item.sourceId));
			break;
		case 15:
			openScreen(context, new Intent(context, ImageViewDialogActivity.class)
					.putExtra("SourceID", item.sourceId));
			break;
		case 20:
			// The shop: subType 1 a shop front, 2 an item's detail page, the screens below; any
			// other subType does nothing.
			switch (item.subType) {
			case 1:
				new ShopHomeOpenTask(context, item, mode, inner, null, null).execute();
				break;
			case 2:
				new DetailPageLoadTask(context, item, mode, inner, null, null).execute();
				break;
			case 3:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 240:
			case 241:
			case 242:
				// 3 the order confirmation (it loads the order itself), 10 a user's order list
				// (userId), 11 the phone login, 12 the personal center (its query in actionParam),
				// 13 shipment tracking (userId), 14 an order's evaluation (actionParam
				// "orderId=.."), 240 a conversation, 241 the latest messages, 242 the friends'
				// feed: the view loads them.
				openScreen(context, new Intent(context, BaseActivity.class).putExtra("ActionItem", item));
				break;
			}
			break;
		case 30:
			openScreen(context, new Intent(context, LoginActivity.class));
			break;
		case 31:
			openScreen(context, new Intent(context, RegActivity.class));
			break;
		case 32:
			openScreen(context, new Intent(context, OptionListActivity.class));
			break;
		case 33:
			openScreen(context, new Intent(context, ManageAccountActivity.class));
			break;
		case 34:
			openScreen(context, new Intent(context, LocalSettingsActivity.class));
			break;
		case 35:
			openScreen(context, new Intent(context, OptionListActivity.class).putExtra("CheckUpdate", true));
			break;
		case 36:
			openScreen(context, new Intent(context, UserInfoActivity.class));
			break;
		// Unknown codes are only logged; nothing opens and no message shows.
		default:
			AppUtil.log("ActionHandler", "no screen for action " + item.actionType + "/" + item.mainType);
		}
	}

	/** Starts a screen: for a result (request 60234) from an activity, in a new task otherwise. */
	static void openScreen(Context context, Intent intent) {
		// Starting from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK.
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, 60234);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Shows a message from the server in AlertDialogActivity with what its status offers: its
	 * actions, a retry of the last action unless the status forbids it, or the result code the
	 * status gives back to the screen that shows it.
	 */
	public static void showMessage(Activity activity, String message, ListData status) {
		Intent intent = new Intent(activity, AlertDialogActivity.class);
		intent.putExtra("Message", message);
		// Without a status the dialog gets an empty action list, not a missing extra.
		intent.putExtra("Actions", status == null ? new ArrayList() : status.actions);
		// A null status always allows the retry. A status allows it unless noRetry is set.
		if (lastAction != null && (status == null || !status.noRetry))
			intent.putExtra("Retry", lastAction);
		// Only a positive result code starts for a result. A zero or negative one is not passed
		// on.
		if (status != null && status.resultCode > 0) {
			intent.putExtra("ResultCode", status.resultCode);
			activity.startActivityForResult(intent, 60234);
		} else {
			activity.startActivity(intent);
		}
	}

	/**
	 * Runs the action at the server's /action/Result, posting the form values when given, and
	 * then what the server returns; the callback goes along to it.
	 */
	public static void runResult(Activity activity, ActionItem item, ActionParam[] params, InnerItem callback) {
		// Call on the UI thread: the dialog shows before the worker thread starts.
		LoadingDialog dialog = LoadingDialog.create(activity);
		dialog.show();
		new ActionResultThread(params, activity, item, "", callback, dialog).start();
	}
}
