package unnamed;

import android.app.Activity;

final class ActionResultThread extends Thread
{
    final Activity activity;
    final InnerItem callback;
    final ActionItem action;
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
                Activity activity = this.activity;
                int zid = action.zid;
                int actionId = action.actionId;
                String sourceId = action.sourceId;
                String suffix = action.prefix + this.suffix;
                ActionItem item = action;
                String s = (new StringBuilder()).append(AppConfig.getBaseUrl(activity, item.baseUrl)).append("/action/Result.").append(AppConfig.pageExtension)
                        .append("?").append("ActionID=").append(actionId).append("&").append("ZID=")
                        .append(zid).append(AppConfig.getCommonParams(activity)).toString();
                if (sourceId != null)
                {
                    s = (new StringBuilder()).append(s).append("&").append("SourceID=").append(sourceId).toString();
                }
                if (suffix != null)
                {
                    s = (new StringBuilder()).append(s).append(suffix).toString();
                }
                result = new ActionResult(HttpRequester.request(activity, s, item.mode, false, true));
            }
            else
            {
                Activity activity1 = this.activity;
                int zid = action.zid;
                int actionId = action.actionId;
                String sourceId = action.sourceId;
                String suffix = action.prefix + this.suffix;
                ActionParam[] actions = this.actions;
                String s1 = (new StringBuilder()).append(AppConfig.getBaseUrl(activity1, action.baseUrl))
                        .append("/action/Result.").append(AppConfig.pageExtension).toString();
                String s2 = (new StringBuilder()).append("ActionID=").append(actionId).append("&").append("ZID=")
                        .append(zid).append(AppConfig.getCommonParams(activity1)).toString();
                if (sourceId != null)
                {
                    s2 = (new StringBuilder()).append(s2).append("&").append("SourceID=").append(sourceId).toString();
                }
                if (suffix != null)
                {
                    s2 = (new StringBuilder()).append(s2).append(suffix).toString();
                }
                result = new ActionResult(HttpRequester.requestMulti(activity1, s1, s2, actions));
            }
            if (result.items.size() > 1)
            {
                ActionHandler.handler.post(new AdDisplayRunnable(this, result));
            }
            else
            {
                if (result.items.size() == 1)
                {
                    ActionItem item = (ActionItem)result.items.get(0);
                    ActionHandler.handler.post(new ActionSingleRunnable(this, item));
                }
                else
                {
                    ActionHandler.handler.post(new ActionEmptyRunnable(this, result));
                }
            }
        }
        catch (Exception exception)
        {
            progressDialog.dismiss();
            ActionHandler.showMessage(activity, exception.getMessage(), null);
        }
        progressDialog.dismiss();
    }
}
