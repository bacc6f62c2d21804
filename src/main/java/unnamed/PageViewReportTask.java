package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Tells the server, in the background, that a page finished loading in a content or web page (the
 * page views the server counts); a failure is only logged.
 */
final class PageViewReportTask extends AsyncTask<Void, Void, Void> {
	private Context context;
	private String url;
	private int type;

	PageViewReportTask(Context context, String url, int type) {
		this.context = context;
		this.url = url;
		this.type = type;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// Runs on AsyncTask's background thread, so the network call stays off the UI thread.
			AppUtil.sendPageView(context, url, type);
		} catch (Exception e) {
			AppUtil.log("ZhuiDebug", "page view not sent: " + e);
		}
		// No result is returned, and nothing runs on completion.
		return null;
	}
}
