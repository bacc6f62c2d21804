package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.Serializable;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.component.LayoutRelative;
import cn.ralrotra.client795790.view.ModulePageView;

/**
 * Loads the page a user's page links to (action 262) and either starts it as a screen (mode 0, or
 * 1 for a result) or shows it in the container (a negative mode). FilterPageLoadTask loads a
 * filter's list the same way.
 */
public class ActionPageLoadTask extends AsyncTask {

	protected Context context;
	protected ActionItem actionItem;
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
		// Shown in the constructor, so the task must be built on the UI thread. onPostExecute
		// dismisses it on every outcome.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// Any failure becomes null, which onPostExecute reports as a failed load.
		try {
			return load();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Subclasses override this and the three hooks below to reuse the same flow.
	 */
	protected Object load() throws Exception {
		return AppUtil.loadModulePage(context, "/weshop/user/WsUserPage." + AppConfig.pageExtension,
				actionItem.actionParam);
	}

	/** The loaded result's status. */
	protected ListData statusOf(Object result) {
		return ((ModulePage) result).status;
	}

	/** The extra the screen reads the result from. */
	protected String extraName() {
		return "ModulePage";
	}

	/** The view that shows the result inline. */
	protected View inlineView(Object result) {
		ModulePageView page = new ModulePageView(context);
		page.bind((BaseActivity) context, actionItem, (ModulePage) result);
		return page;
	}

	@Override
	protected final void onPostExecute(Object result) {
		progressDialog.dismiss();
		// Checked in order: nothing loaded, then a failed status, then display.
		if (result == null) {
			ActionHandler.showMessage((Activity) context, context.getString(R.string.load_failed), null);
		} else if (!statusOf(result).success) {
			ActionHandler.showMessage((Activity) context, statusOf(result).message, statusOf(result));
		} else if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			// The result must be Serializable, or this cast throws.
			intent.putExtra(extraName(), (Serializable) result);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("ActionParam", actionItem.actionParam);
			intent.putExtra("InnerItem", innerItem);
			// 0 starts plainly. Any positive mode starts for a result with request 60234.
			if (mode == 0)
				context.startActivity(intent);
			else
				((Activity) context).startActivityForResult(intent, 60234);
		} else {
			// A negative mode needs a container; the tasks ActionHandler starts get none.
			container.addView(inlineView(result), layoutParams);
		}
	}
}
