/*
 * Click handler that passes the first action of a stored form result to ActionView.handleAction,
 * together with the action view's context and its current list items.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.ActionView;

public final class ActionClickListener 
	implements android.view.View.OnClickListener
{
	public ActionClickListener(ActionView actionView, FormResult formResult)
	{
		this.actionView = actionView;
		result = formResult;
	}

	public final void onClick(View view)
	{
		// Only the action at index 0 is used, so the result needs at least one action by the time
		// the click arrives.
		ActionView.handleAction(actionView, ActionView.getContext(actionView), (ActionItem) result.actions.get(0), ActionView.getData(actionView).items);
	}
	
    private ActionView actionView;
    private FormResult result;
 }
