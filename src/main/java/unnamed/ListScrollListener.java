/*
 * Scroll callback that implements paging by advancing the page and starting the page loader once
 * the last row becomes visible.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.CListView;

public final class ListScrollListener implements ScrollListener {
	private CListView listView;

	public ListScrollListener(CListView view) {
		listView = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleCount,
			int totalCount) {
		// Reaching the bottom loads the next page
		if (visibleCount < totalCount
				&& firstVisibleItem + visibleCount == totalCount
				&& firstVisibleItem != CListView.getLastFirstVisible(listView)) {
			// Remembering firstVisibleItem keeps repeated scroll events at the same position from
			// loading twice; with 10 of 30 rows visible starting at row 20, only the first event
			// fires.
			CListView.setLastFirstVisible(listView, firstVisibleItem);
			if (CListView.getPageIndex(listView) < CListView.getPageCount(listView)
					&& !CListView.isLoading(listView)) {
				// Turning off clear-on-load makes ListUpdateTask append the next page instead of
				// replacing the rows already shown.
				CListView.setClearOnLoad(listView, false);
				CListView.nextPage(listView);
				// Shows the loading footer.
				CListView.getFooterView(listView).setVisibility(View.VISIBLE);
				(new Thread(CListView.getPageLoader(listView))).start();
			}
		}
	}
}
