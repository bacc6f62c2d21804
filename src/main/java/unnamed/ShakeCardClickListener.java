/*
 * Click handler for the card-type shake result: it runs the first action of the shake view's
 * current entry in the activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.CShakeView;

final class ShakeCardClickListener implements View.OnClickListener {

	private ShakeUpdateRunnable owner;
	
	ShakeCardClickListener(ShakeUpdateRunnable listener)
	{
		this.owner=listener;
	}

	@Override
	public final void onClick(View v) {
		ActionHandler.performAction(CShakeView.getActivity(owner.view), (ActionItem)CShakeView.getEntry(owner.view).actions.get(0),null);
	}

}
