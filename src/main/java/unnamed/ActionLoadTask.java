/*
 * Loads an action's form result off the UI thread, then either opens it in a new BaseActivity or
 * embeds it in a given container. The constructor shows a loading dialog, doInBackground stores
 * the API result in the result field, and onPostExecute reads that field rather than its
 * parameter, routes by mode and finally dismisses the dialog. A negative mode embeds an
 * ActionView, 0 starts the activity, 1 starts it for a result, and a failed or missing result
 * shows a message instead.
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
import cn.ralrotra.client795790.view.ActionView;

public final class ActionLoadTask
extends AsyncTask
{

protected final Object doInBackground(Object params[])
{
    return fetchResult();
}

protected final void onPostExecute(Object result)
{
    // Null means the API call threw, which fetchResult only logs, or returned null.
    if(this.result!=null)
    {
        if(this.result.result.success)
        {
            // Example: mode -1 builds an inline ActionView in container; mode 0 or 1 launches an
            // activity; any other positive mode builds the intent but starts nothing.
            if(mode >= 0)
            {
                intent = new Intent(context,cn.ralrotra.client795790.BaseActivity.class);
                intent.putExtra("ApiFormShowList", this.result);
                intent.putExtra("ActionItem", item);
                intent.putExtra("ZID", item.zid);
                intent.putExtra("ActionID", item.actionId);
                intent.putExtra("SourceID", item.sourceId);
                intent.putExtra("ActionParam", item.actionParam);
                intent.putExtra("InnerItem", innerItem);
                intent.putExtra("ShareType", shareType);
                // Without keepHistory the launched activity is not kept on the back stack once the
                // user leaves it.
                if(!item.keepHistory)
                {
                  intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                  }
                // Mode 1 casts context to Activity, so that mode needs an Activity context.
                if(mode == 0)
                  context.startActivity(intent);
                else
                if(mode == 1)
                {
                  ((Activity)context).startActivityForResult(intent, 60234);
                  }
            } else
            {
                ActionView actionView = new ActionView(context);
                actionView.setLayoutParams(layoutParams);
                actionView.setup((BaseActivity)context, item,this.result,0);
                container.addView(actionView);
            }
        } else
        {
            // A failed result shows the server's message and passes the result along; context must
            // be an Activity for the cast.
            ActionHandler.showMessage((Activity)context,this.result.result.message, this.result.result);
        }
    } // Loading information fail..
    else {
    	ActionHandler.showMessage((Activity)context,context.getString(R.string.loadingInfoFail),null);
    }
    
    // Reached on every path, after the routing above.
    progressDialog.dismiss();
    super.onPostExecute(result);
}

public ActionLoadTask(Context context, ActionItem item, String extraParam, int shareType, int mode, InnerItem innerItem, LayoutRelative container, android.widget.RelativeLayout.LayoutParams layoutParams)
{
    this.context = context;
    this.item = item;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.shareType = shareType;
    this.extraParam = extraParam;
    // The dialog is shown as soon as the task is built, before execute is called, and stays until
    // onPostExecute.
    progressDialog = LoadingDialog.create(context);
    progressDialog.show();
}

private FormResult fetchResult()
{
    try
    {
        // extraParam is appended to actionParam with no separator, e.g. "x" and "y" give "xy".
        result = AppUtil.callApi(context, item.zid, item.actionId, item.sourceId, item.actionParam + extraParam, item, false);
    }
    catch(Exception exception)
    {
        exception.printStackTrace();
    }
    // Returns the field, so after an exception it still holds null on a fresh task.
    return result;
}

private FormResult result;

private Intent intent;

private int mode;

private ActionItem item;

private int shareType;

private InnerItem innerItem;

private String extraParam;

private Context context;

private android.widget.RelativeLayout.LayoutParams layoutParams;

private LayoutRelative container;

private LoadingDialog progressDialog;
}
