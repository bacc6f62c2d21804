/*
 * Decides off the UI thread whether to show the activity's advert popup, waits on the shared ready
 * latch, and then posts the UI setup. The popup is due only when the interval in advInfo has
 * passed since the time stored under LastAdvPopupDate in the login preferences. If it is due and
 * the layout type is 0 or 1, IconLoadTask loads the image; otherwise the latch is counted down
 * here. ViewInitRunnable is posted in every case, even after an exception.
 */
package unnamed;

import android.widget.ImageView;

import cn.ralrotra.client795790.HtmlModeActivity;
import cn.ralrotra.client795790.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdvPopupLoader implements Runnable {
	final HtmlModeActivity activity;

	public AdvPopupLoader(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date nowDate = new Date();
		HtmlModeActivity.setLoginPrefs(activity, new PreferenceStore(
				activity.getSharedPreferences("login", 0)));
		try {
			if (activity.advInfo != null) {
				if (activity.advInfo.skippable)
					HtmlModeActivity.getAdPanel(activity).setOnTouchListener(
							new AdvTouchListener(this));
				// The default date makes a first run due. Example: a stored 10:00:00 with
				// intervalMinutes 30 gives 10:30:00, so the popup shows only after that time.
				Date lastADVDate = format.parse(HtmlModeActivity
						.getLoginPrefs(activity).getString("LastAdvPopupDate",
								"1900-01-01 00:00:00"));
				lastADVDate.setTime(lastADVDate.getTime()
						+ activity.advInfo.intervalMinutes * 1000 * 60);
				if (lastADVDate.before(nowDate)) {
					switch (activity.advInfo.layoutType) {
					case 0:
					case 1:
						new IconLoadTask(activity, activity,
								(ImageView) activity.findViewById(R.id.popup),
								activity.advInfo.items).execute(activity.advInfo.imageUrl);
						break;
					default:
						// No icon loads for other layouts, so nothing else counts the latch down.
						HtmlModeActivity.getReadyLatch().countDown();
					}
				} else {
					HtmlModeActivity.getReadyLatch().countDown();
				}
			} else {
				HtmlModeActivity.getReadyLatch().countDown();
			}
			// Blocks this thread until the latch reaches zero, so the loaded check below runs only
			// after the image step has finished.
			HtmlModeActivity.getReadyLatch().await();
			if (HtmlModeActivity.isAdLoaded(activity)) {
				activity.handler.post(new AdvShowRunnable(this));
				// The time is saved only when the ad is shown, so a skipped or failed load leaves
				// the next run still due.
				HtmlModeActivity.getLoginPrefs(activity).putString(
						"LastAdvPopupDate", format.format(nowDate));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.handler.post(new ViewInitRunnable(this));
	}
}
