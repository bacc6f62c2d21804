/*
 * Runs an action request off the UI thread and hands the parsed result back through
 * ActionHandler.handler. The request goes to the /action/Result page built from the action's base
 * URL, action id, zid, optional source id and suffix. With no ActionParam array it is a plain
 * request in the action's mode; otherwise it is a multi-part request with the query sent
 * separately. One of three runnables is posted, depending on whether the ActionResult holds
 * several items, exactly one, or none, and the progress dialog is dismissed when the thread ends.
 */
package unnamed;

import android.app.Activity;

final class ActionResultThread extends Thread
{
    final Activity activity;
    final InnerItem callback;
    final ActionItem action;
    /**
     * A null array selects the plain request path; a non-null array is sent through
     * HttpRequester.requestMulti together with the query.
     */
    private ActionParam[] actions;
    private String suffix;
    private LoadingDialog progressDialog;

    ActionResultThread(ActionParam[] actions, Activity activity, ActionItem action, String suffix, InnerItem callback, LoadingDialog progressDialog)
    {
        this.actions = actions;
        this.activity = activity;
        this.action = action;
        this.suffix = suffix;
        this.callback = callback;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run()
    {
        try
        {
            ActionResult result;
            if (actions == null)
            {
                int zid = action.zid;
                int actionId = action.actionId;
                String sourceId = action.sourceId;
                // The action's prefix goes in front of this thread's suffix, and the joined text
                // is appended last, after the fixed parameters and any SourceID.
                String suffix = action.prefix + this.suffix;
                // Example: ActionID 7 and ZID 3 give <base>/action/Result.<ext>?ActionID=7&ZID=3
                // followed by the common parameters from AppConfig.
                String url = (new StringBuilder()).append(AppConfig.getBaseUrl(activity, action.baseUrl)).append("/action/Result.").append(AppConfig.pageExtension)
                        .append("?").append("ActionID=").append(actionId).append("&").append("ZID=")
                        .append(zid).append(AppConfig.getCommonParams(activity)).toString();
                if (sourceId != null)
                {
                    url += "&SourceID=" + sourceId;
                }
                if (suffix != null)
                {
                    url += suffix;
                }
                result = new ActionResult(HttpRequester.request(activity, url, action.mode, false, true));
            }
            else
            {
                int zid = action.zid;
                int actionId = action.actionId;
                String sourceId = action.sourceId;
                String suffix = action.prefix + this.suffix;
                // This URL carries no query; the same parameters are built separately below and
                // passed to requestMulti alongside the action parameters.
                String url = (new StringBuilder()).append(AppConfig.getBaseUrl(activity, action.baseUrl))
                        .append("/action/Result.").append(AppConfig.pageExtension).toString();
                String query = (new StringBuilder()).append("ActionID=").append(actionId).append("&").append("ZID=")
                        .append(zid).append(AppConfig.getCommonParams(activity)).toString();
                if (sourceId != null)
                {
                    query += "&SourceID=" + sourceId;
                }
                if (suffix != null)
                {
                    query += suffix;
                }
                result = new ActionResult(HttpRequester.requestMulti(activity, url, query, actions));
            }
            // Each outcome is posted to the shared handler, because views may only be touched on
            // the UI thread.
            if (result.items.size() > 1)
            {
                // With more than one item, the runnable gets the whole result.
                ActionHandler.handler.post(new AdDisplayRunnable(this, result));
            }
            else
            {
                if (result.items.size() == 1)
                {
                    ActionItem item = (ActionItem)result.items.get(0);
                    // With exactly one item, the runnable gets only that ActionItem.
                    ActionHandler.handler.post(new ActionSingleRunnable(this, item));
                }
                else
                {
                    // With no items, the runnable still receives the result object.
                    ActionHandler.handler.post(new ActionEmptyRunnable(this, result));
                }
            }
        }
        catch (Exception exception)
        {
            // Any failure while requesting or parsing dismisses the dialog and shows the
            // exception's message; execution then falls through to the dismiss after the catch.
            progressDialog.dismiss();
            ActionHandler.showMessage(activity, exception.getMessage(), null);
        }
        // Reached both on success and after the catch block.
        progressDialog.dismiss();
    }
}
