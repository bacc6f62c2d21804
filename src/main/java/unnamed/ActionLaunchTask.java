/*
 * Loads user info in the background, then either starts BaseActivity with the action's data as
 * extras or adds a user-info view to a container. A loading dialog appears as soon as the task is
 * built and is dismissed after the result is handled, whichever branch runs. mode picks the path:
 * 0 starts the activity, 1 starts it for a result, and a negative value adds the view to container
 * using layoutParams.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.component.LayoutRelative;
import cn.ralrotra.client795790.view.WeShopUserInfoView;

/**
 * action启动类
 * 
 */
public final class ActionLaunchTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private Intent intent;
	private UserInfo userInfo;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private String plusParams;
	/**
	 * Created and shown in the constructor, so building the task puts a dialog on screen even
	 * before execute is called.
	 */
	private LoadingDialog progressDialog;

	@Override
	protected final Object doInBackground(Object[] params) {
		// Runs off the main thread; the result is the same object stored in userInfo, or null if
		// loading failed.
		return loadUserInfo();
	}

	@Override
	protected final void onPostExecute(Object value) {
		UserInfo result = (UserInfo) value;
		if (result != null) {
			// A null result means the load failed; a non-null result with success false shows the
			// server's message instead.
			if (result.result.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("UserInfo", userInfo);
					intent.putExtra("PlusParams", plusParams);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// NO_HISTORY keeps the launched activity off the back stack when the action
					// does not ask to keep history.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// A mode above 1 builds the intent but starts nothing. Mode 1 and the message
					// paths cast context to Activity, and the view path casts it to BaseActivity.
					if (mode == 0){
						context.startActivity(intent);
					} else if (mode == 1){
						((Activity) context).startActivityForResult(intent, 60234);
					}

				} else {
					WeShopUserInfoView shopInfo = new WeShopUserInfoView(context);
					shopInfo.setLayoutParams(layoutParams);
					shopInfo.showUserInfo(((BaseActivity) context), userInfo, plusParams);
					container.addView(shopInfo);
				}


			} else {
				ActionHandler.showMessage((Activity) context, result.result.message, result.result);
			}
		} else {
			ActionHandler.showMessage((Activity) context, context.getString(R.string.load_failed), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	/**
	 * 构造函数，上下文+当前actionItem+plus+一个内部控件
	 * 
	 * @param context
	 * @param actionItem
	 * @param plusParams
	 * @param mode
	 * @param innerItem
	 * @param container
	 * @param layoutParams 
	 */
	public ActionLaunchTask(Context context, ActionItem actionItem, String plusParams, int mode, InnerItem innerItem,
							LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.plusParams = plusParams;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}
	
	//Intent传递参数userInfo
	private UserInfo loadUserInfo() {
		try {
			// Exceptions are printed and swallowed, leaving userInfo null so onPostExecute shows
			// the load-failed message.
			userInfo = AppUtil.getUserInfo(context, plusParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userInfo;
	}
	
	
}
