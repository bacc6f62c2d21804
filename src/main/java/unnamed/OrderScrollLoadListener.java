/*
 * Starts loading the next page of the order view from scroll callbacks, showing the footer view
 * while it loads.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopMyOrderView;

public final class OrderScrollLoadListener implements ScrollListener
{
    private WeShopMyOrderView orderView;
    
    public OrderScrollLoadListener(final WeShopMyOrderView orderView) {
        this.orderView = orderView;
    }
    
    @Override
    public final void onScroll(final int firstVisibleItem, final int visibleCount, final int totalCount) {
        // Load the next page once the end of the list becomes visible
        if (visibleCount < totalCount && firstVisibleItem + visibleCount == totalCount && firstVisibleItem != WeShopMyOrderView.getLastLoadPosition(this.orderView)) {
            WeShopMyOrderView.setLastLoadPosition(this.orderView, firstVisibleItem);
            // The position is recorded even when no load starts. A load starts only while the page
            // is below the page count and no load is running.
            if (WeShopMyOrderView.getPage(this.orderView) < WeShopMyOrderView.getPageCount(this.orderView) && !WeShopMyOrderView.isLoading(this.orderView)) {
                WeShopMyOrderView.nextPage(this.orderView);
                // The footer is shown before the load thread starts.
                WeShopMyOrderView.getFooterView(this.orderView).setVisibility(View.VISIBLE);
                new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
            }
        }
    }
}
