/*
 * Loads a module page in the background while a loading dialog is shown. On the UI thread, the
 * mode then decides whether the page opens in a BaseActivity, through an intent that carries the
 * page and the action's fields, or is added inline to the container. The dialog is shown from the
 * constructor and dismissed at the end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.component.LayoutRelative;
import cn.ralrotra.client795790.view.ModulePageView;

public final class PageLoadTask extends AsyncTask {

	private ActionItem item;

	private InnerItem innerItem;

	private String keyword;

	private int mode;

	private Context context;

	private Intent intent;

	private ModulePage page;

	private LoadingDialog dialog;

	private LayoutRelative container;

	private RelativeLayout.LayoutParams params;

	public PageLoadTask(Context context, ActionItem item, String keyword,
			int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.keyword = keyword;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.params = params;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// The task arguments are ignored; everything the load needs was captured in the
		// constructor.
		return loadPage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// A null page means loadPage threw or the loader returned null, and both cases show the
		// system load error.
		if (page != null) {
			if (page.status.success) {
				// mode 0 starts an activity, mode 1 starts one for a result with request code
				// 60234, and a negative mode adds the page inline to container. Any other positive mode
				// builds the intent but does not start it.
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", page);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the new activity is flagged to stay out of the back
					// stack once the user leaves it.
					if (!item.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (mode == 0)
						context.startActivity(intent);
					else if (mode == 1)
						((Activity) context).startActivityForResult(intent,
								60234);
				} else {
					// This inline path casts context to BaseActivity, so negative modes need a
					// BaseActivity context.
					ModulePageView page = new ModulePageView(context);
					page.setLayoutParams(params);
					page.bind(((BaseActivity) context), item, this.page);
					container.addView(page);
				}
			} else {
				ActionHandler.showMessage((Activity) context, page.status.message,
						page.status);
			}

		}
		else
		{
			ActionHandler.showMessage((Activity) context, context.getString(R.string.load_system_error),
					null);
		}
		this.dialog.dismiss();
		super.onPostExecute(result);
	}

	private ModulePage loadPage() {
		try {
			// The request parameter is the action parameter with the keyword appended directly,
			// e.g. "id=5&q=" plus "shoes" gives "id=5&q=shoes".
			page = AppUtil.loadModulePage(context, item.pageUrl, item.actionParam
					+ keyword);
		} catch (Exception e) {
			// An exception is printed and leaves page unchanged, which is null for a new task, so
			// onPostExecute then reports the load error.
			e.printStackTrace();
		}
		return page;
	}

}
