/*
 * Handles a pick from a choice dialog whose entries are the result's actions, then a retry entry,
 * then an exit entry as the last choice.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.ActionView;

public final class ChoiceDialogListener
	implements android.content.DialogInterface.OnClickListener
{

	public ChoiceDialogListener(ActionView actionView, ListData result, CharSequence[] choices)
	{
		this.actionView = actionView;
	    this.result = result;
	    this.choices = choices;
	}

	public final void onClick(DialogInterface dialog, int id)
	{
		// 动作
        if (id<result.actions.size()) {
      	  // Example: with two actions, choices 0 and 1 run those actions and choice 2 is retry
      	  // unless noRetry is set.
      	  ActionHandler.performAction(ActionView.getContext(actionView), (ActionItem) result.actions.get(id), null);
        // 重试
        } else if ((id==result.actions.size() && !result.noRetry)) {
        	  // Retry shows the progress dialog again and reruns the view's loader on a new
        	  // thread.
        	  ActionView.getProgressDialog(actionView).show();
        	  new Thread(ActionView.getLoader(actionView)).start();
        // 退出
        } else if ((id==choices.length-1)) {
        	// The last choice finishes the activity behind the action view.
        	ActionView.getContext(actionView).finish();
        }
	}

	private ActionView actionView;
    private ListData result;
    private CharSequence[] choices;
}
