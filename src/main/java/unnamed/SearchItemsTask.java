/*
 * Loads one page of shop items, 20 per page, for a category, tag and keywords on a background
 * thread, and hands the result to the UI thread through the view's handler. On success the new
 * items are appended to the view's item list. The display items, page number, page count and
 * last-page flag are updated before SearchSuccessUpdater is posted. A failed status posts
 * SearchFailureUpdater, and an exception posts SearchErrorUpdater.
 */
package unnamed;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsTask implements Runnable {
	private String keywords;
    private long categoryId;
	private String tag;

	public SearchItemsTask(WeShopShopHomeView view, long categoryId,
			String tag, String keywords) {
		this.view = view;
		this.categoryId = categoryId;
		this.tag = tag;
		this.keywords = keywords;
	}
	
	final WeShopShopHomeView view;
	
	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopShopHomeView.getActivity(view);
            String session = WeShopShopHomeView.getShopInfo(view).queryString;
            int page = WeShopShopHomeView.getCurrentPage(view);

            // Requests the view's current page. The shop's session query string comes first, and
            // only the keywords are URL-encoded.
            String url = AppConfig.getBaseUrl(activity,"") + "/weshop/shop/WsSearchItems." + AppConfig.pageExtension + "?" + session + "&cid=" + categoryId + "&tag=" + tag + "&keywords=" + URLEncoder.encode(keywords) + "&CurrentPage=" + page + "&PageSize=20"+AppConfig.getCommonParams(activity);

			byte[] data = HttpRequester.request(activity, url, 0, true, false);
			
			final SearchItemsResponse response = new SearchItemsResponse(data);
				
			if (response.status.success) {
				WeShopShopHomeView.getItems(view).addAll(response.items);
				
				// When reloading, the display items are rebuilt from the whole accumulated list;
				// otherwise they are built only from this page's items.
				if (WeShopShopHomeView.isReloading(view)) {
					WeShopShopHomeView.setDisplayItems(view, WeShopShopHomeView.buildDisplayItems(view, WeShopShopHomeView.getItems(view)));
					WeShopShopHomeView.setReloading(view, false);
				}
				else {
					WeShopShopHomeView.setDisplayItems(view, WeShopShopHomeView.buildDisplayItems(view, response.items));
				}
				
				WeShopShopHomeView.setCurrentPage(view, (response.pageInfo.currentPage));
				WeShopShopHomeView.setPageCount(view, (response.pageInfo.pageCount));
				// The server's page numbers are stored first, so the comparison uses them: page 3
				// of 3 sets lastPage true, page 2 of 3 sets it false.
				if(WeShopShopHomeView.getCurrentPage(view)==WeShopShopHomeView.getPageCount(view)) WeShopShopHomeView.getItemListView(view).lastPage = true;
				else WeShopShopHomeView.getItemListView(view).lastPage = false;
				
				WeShopShopHomeView.setReloading(view, false);
				
				WeShopShopHomeView.getHandler(view).post(new SearchSuccessUpdater(this));
			}
			else {
				WeShopShopHomeView.getHandler(view).post(new SearchFailureUpdater(this,response));
			}
		}
		catch (Exception e) {
			WeShopShopHomeView.getHandler(view).post(new SearchErrorUpdater(this));
			e.printStackTrace();
		}					
	}
}
