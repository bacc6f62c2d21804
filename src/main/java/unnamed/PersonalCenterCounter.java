/*
 * Fetches counter info for the personal-center view using its request's actionParam and, on
 * success, posts CounterUpdateTask through the view's handler. A failed status posts nothing, and
 * an exception is only logged.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

public final class PersonalCenterCounter implements Runnable {

	final WeShopPersonalCenterView view;

	public PersonalCenterCounter(WeShopPersonalCenterView view) {
		super();
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			CounterInfo info = AppUtil.follow(
					WeShopPersonalCenterView.getContext(this.view),
					WeShopPersonalCenterView.getRequestParams(view).actionParam);
			if (info.status.success) {
				WeShopPersonalCenterView.getHandler(this.view).post(
						new CounterUpdateTask(this, info));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
