/*
 * Runnable for a worker thread: it calls the API for the action view's current item, applies the
 * result to the view and dismisses the progress dialog. A failure result or an exception is posted
 * to the view's handler for ResultPoster or ErrorDialogRunnable to handle.
 */
package unnamed;

import cn.ralrotra.client795790.view.ActionView;

public final class ActionViewLoader
	implements Runnable
{
	public ActionViewLoader(ActionView actionView)
	{
		this.view = actionView;
	}

	public final void run()
	{
		try {
			ActionView.applyFormResult(view, AppUtil.callApi(ActionView.getContext(view), ActionView.getActionItem(view).zid,ActionView.getActionItem(view).actionId, ActionView.getActionItem(view).sourceId, ActionView.getActionItem(view).actionParam, ActionView.getActionItem(view), false));
			ActionView.getProgressDialog(view).dismiss();
			// On success showResult and setReady run directly on this worker thread, not through
			// the handler.
			if (!(ActionView.getData(view)).result.success)
			{
				// The failed result is passed on so ResultPoster applies it on the handler's
				// thread.
				ListData listData = ActionView.getData(view).result;
				view.handler.post(new ResultPoster(this, listData));
			}
			else
			{
			  ActionView.showResult(view);
			  ActionView.setReady(view, true);
			}
		} catch (Exception e2) {
			ActionView.getProgressDialog(view).dismiss();
			// The progress dialog is dismissed here before the error dialog is posted.
			view.handler.post(new ErrorDialogRunnable(this, e2));
		}

	}

	final ActionView view;
}
