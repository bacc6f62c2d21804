/*
 * Loads the first 20 friend posts on a worker thread and shows them in this list through a
 * ParentContainer adapter, or shows a short toast when the load fails.
 */
package cn.ralrotra.client795790.view;

import android.content.Context;
import android.os.Handler;
import android.widget.ListView;
import android.widget.Toast;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.ActionItem;
import unnamed.AppUtil;
import unnamed.FriendDynamicResult;
import unnamed.ParentContainer;

/**
 * The friends' feed: the latest 20 posts of the people the user follows, each row shaped by what
 * it shows (ParentContainer).
 */
public class WeShopFriendDynamicView extends ListView {

	/**
	 * Bound to the looper of the thread that constructs the view; the result runnable runs there.
	 */
	private Handler handler = new Handler();

	public WeShopFriendDynamicView(Context context) {
		super(context);
	}

	public void show(final BaseActivity activity, ActionItem item) {
		activity.setHeaderTitle(item.title, null);
		new Thread(new Runnable() {
			public void run() {
				FriendDynamicResult loaded;
				try {
					// Page 1 with a page size of 20.
					loaded = AppUtil.fetchFriendDynamics(activity, 1, 20);
				} catch (Exception e) {
					e.printStackTrace();
					// Null marks a thrown load. The toast then shows the load-failed text, since
					// there is no server message to show.
					loaded = null;
				}
				final FriendDynamicResult result = loaded;
				handler.post(new Runnable() {
					public void run() {
						if (result != null && result.status.success)
							setAdapter(new ParentContainer(WeShopFriendDynamicView.this, activity, result.items));
						else
							Toast.makeText(activity, result == null ? activity.getString(R.string.load_failed)
									: result.status.message, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}).start();
	}
}
