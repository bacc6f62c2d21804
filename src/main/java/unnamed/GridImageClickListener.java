/*
 * Runs an image entry's action when its grid cell is tapped; an entry whose action list is null or
 * empty does nothing.
 */
package unnamed;

import android.view.View;

final class GridImageClickListener implements View.OnClickListener {
	
	private GridImageAdapter adapter;
	
	private ListEntry item;
	
	GridImageClickListener(GridImageAdapter adapter,ListEntry item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		if (this.item.actions!=null&&this.item.actions.size()>0) {
			// use the action flagged as default, otherwise the first one
			ActionItem action=(ActionItem)this.item.actions.get(0);
			// The loop stops at the first flagged action, so when several are marked default the
			// earliest one wins.
			for(int i=0;i<this.item.actions.size();i++)
			{
				if(((ActionItem)this.item.actions.get(i)).isDefault)
				{
					action=(ActionItem)this.item.actions.get(i);
					break;
				}
			}
			if(action!=null)
				ActionHandler.performAction(adapter.activity, action, null);
		}
	}

}
