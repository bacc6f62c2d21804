/*
 * Loads item details in the background and then shows them, in a mode chosen by the caller. The
 * constructor shows a loading dialog at once, so it needs a context that can show dialogs.
 * doInBackground builds the detail URL from AppConfig, fetches it with HttpRequester and keeps the
 * DetailResult in a field, which onPostExecute reads instead of its parameter. Mode 0 starts
 * BaseActivity, mode 1 starts it for result 60234, and a negative mode adds a WeShopDetailPageView
 * to the container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.component.LayoutRelative;
import cn.ralrotra.client795790.view.WeShopDetailPageView;

public final class DetailPageLoadTask extends AsyncTask
{

	public DetailPageLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog appears when the task is built, before execute is called, and is dismissed at
		// the end of onPostExecute.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	protected final Object doInBackground(Object params[])
	{
		return loadDetail();
	}

	protected final void onPostExecute(Object result)
	{
		// detailResult stays null when loadDetail threw, for example when sourceId is not a
		// number.
		if(detailResult != null)
		{
			if(detailResult.status.success)
			{
				// A mode above 1 builds the intent but starts no activity.
				if(mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("WeShopItemInfo", detailResult);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the detail screen is launched with
					// FLAG_ACTIVITY_NO_HISTORY, so it is dropped from the back stack once the user
					// leaves it.
					if(!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if(mode == 0)
						context.startActivity(intent);
					else
					if(mode == 1)
						((Activity)context).startActivityForResult(intent, 60234);
				} else
				{
					// A negative mode shows the page inside the given container; bind casts the
					// context, so it must be a BaseActivity.
					WeShopDetailPageView detailPage = new WeShopDetailPageView(context);
					detailPage.setLayoutParams(layoutParams);
					detailPage.bind((BaseActivity)context, actionItem, detailResult);
					container.addView(detailPage);
				}
			} else
			{
				ActionHandler.showMessage((Activity)context, detailResult.status.message, detailResult.status);
			}
		} else
		{
			ActionHandler.showMessage((Activity)context, context.getString(cn.ralrotra.client795790.R.string.prompt_error_loaddetailpage), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	private DetailResult loadDetail()
	{
		try
		{
			// parseLong throws NumberFormatException on a non-numeric sourceId. The catch below
			// handles it, leaving detailResult null.
			long itemId = Long.parseLong(actionItem.sourceId);
			// The URL joins the base URL, the detail path with AppConfig.pageExtension, the
			// numeric itemId and the common parameters.
			String url = (new StringBuilder()).append(AppConfig.getBaseUrl(context, "")).append("/weshop/item/WsItemDetails.").append(AppConfig.pageExtension).append("?itemId=").append(itemId).append(AppConfig.getCommonParams(context)).toString();
			detailResult = new DetailResult(HttpRequester.request(context, url, 0, true, false));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return detailResult;
	}

	private Context context;
	private ActionItem actionItem;
	private DetailResult detailResult;
	private LoadingDialog progressDialog;
	private InnerItem innerItem;
	private int mode;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
}
