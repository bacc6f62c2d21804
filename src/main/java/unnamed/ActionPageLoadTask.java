package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.component.LayoutRelative;
import cn.ralrotra.client795790.view.ModulePageView;

/**
 * Loads the page a user's page links to (action 262) and either starts it as a screen (mode 0, or
 * 1 for a result) or shows it in the container (a negative mode).
 */
public final class ActionPageLoadTask extends AsyncTask {

	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;

	public ActionPageLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return AppUtil.loadModulePage(context, "/weshop/user/WsUserPage." + AppConfig.pageExtension,
					actionItem.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object value) {
		ModulePage result = (ModulePage) value;
		progressDialog.dismiss();
		if (result == null) {
			ActionHandler.showMessage((Activity) context, context.getString(2131165199), null);
		} else if (!result.status.success) {
			ActionHandler.showMessage((Activity) context, result.status.message, result.status);
		} else if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ModulePage", result);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("ActionParam", actionItem.actionParam);
			intent.putExtra("InnerItem", innerItem);
			if (mode == 0)
				context.startActivity(intent);
			else
				((Activity) context).startActivityForResult(intent, 60234);
		} else {
			ModulePageView page = new ModulePageView(context);
			page.bind((BaseActivity) context, actionItem, result);
			container.addView(page, layoutParams);
		}
	}
}
