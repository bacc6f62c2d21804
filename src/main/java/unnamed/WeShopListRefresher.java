/*
 * Holds the list view. Each refresh call starts a new thread that runs a RefreshTask built with
 * this object, so repeated calls start separate threads.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopMessageHistroyListView;

/**
 * 微商消息刷新时间线
 * 
 */
public class WeShopListRefresher {
	public final WeShopMessageHistroyListView listView;

	public WeShopListRefresher(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	/**
	 * 刷新时间线
	 */
	public void refresh() {
		new Thread(new RefreshTask(this)).start();
	}

}
