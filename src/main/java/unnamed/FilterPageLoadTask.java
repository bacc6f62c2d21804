package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.component.LayoutRelative;
import cn.ralrotra.client795790.view.CListView;

/**
 * Loads the list of a user-page filter (action 232, its FilterType in the action's parameters)
 * and either starts the list screen (mode 0, or 1 for a result) or shows the list in the
 * container (a negative mode).
 */
public final class FilterPageLoadTask extends AsyncTask {

	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;

	public FilterPageLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem,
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
			String url = AppConfig.getBaseUrl(context, "") + "/weshop/user/WsUserFilter."
					+ AppConfig.pageExtension + "?" + actionItem.actionParam
					+ AppConfig.getCommonParams(context);
			ListResult result = new ListResult(HttpRequester.request(context, url, 0, true, true));
			result.url = url;
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object value) {
		ListResult result = (ListResult) value;
		progressDialog.dismiss();
		if (result == null) {
			ActionHandler.showMessage((Activity) context, context.getString(2131165199), null);
		} else if (!result.status.success) {
			ActionHandler.showMessage((Activity) context, result.status.message, result.status);
		} else if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ListInfo", result);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("ActionParam", actionItem.actionParam);
			intent.putExtra("InnerItem", innerItem);
			if (mode == 0)
				context.startActivity(intent);
			else
				((Activity) context).startActivityForResult(intent, 60234);
		} else {
			CListView list = new CListView(context);
			list.setup((BaseActivity) context, actionItem, result);
			container.addView(list, layoutParams);
		}
	}
}
