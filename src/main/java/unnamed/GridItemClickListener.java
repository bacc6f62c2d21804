/*
 * Re-queries the grid when a grid item is tapped: paging resets to page 1, the query's action
 * parameter becomes the item's param, and the grid is marked loading while its load runnable runs
 * on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.CListGridView;

final class GridItemClickListener implements View.OnClickListener {
	
	private GridAdapter adapter;
	
	private GridItem item;
	
	GridItemClickListener(GridAdapter adapter,GridItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
			CListGridView.setPage(adapter.gridView, 1);
			CListGridView.getQueryItem(adapter.gridView).actionParam = item.param;
			CListGridView.setLoading(adapter.gridView, true);
			CListGridView.getLoadingDialog(adapter.gridView).show();
			new Thread(CListGridView.getLoadRunnable(adapter.gridView)).start();
	}

}
