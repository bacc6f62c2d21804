/*
 * Handles a tap on one choice header: it marks that header's item as the grid view's selected
 * choice, then reloads the grid so the new selection shows.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.CListGridView;

final class ChoiceClickListener implements View.OnClickListener {
	
	private ChoiceListAdapter adapter;
	
	private ActionItem item;
	
	ChoiceClickListener(ChoiceListAdapter adapter,ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		CListGridView.selectChoice(adapter.gridView, item);
		CListGridView.reload(adapter.gridView);
	}

}
