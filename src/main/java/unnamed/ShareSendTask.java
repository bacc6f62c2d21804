/*
 * Shares an image from ImageViewerActivity through AppUtil.share with share type 0, off the UI
 * thread, then shows the result as a long toast. Any exception becomes the LoadError text plus its
 * message, so onPostExecute always gets a string to show.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client795790.ImageViewerActivity;
import cn.ralrotra.client795790.R;

/**
 * Shares the viewer's image through the server (its default target) and shows the server's answer.
 */
public final class ShareSendTask extends AsyncTask<Void, Void, String> {
	private ImageViewerActivity activity;
	private String sourceId;

	public ShareSendTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			// The reply's message is the text that onPostExecute shows.
			return AppUtil.share(activity, sourceId, 0).message;
		} catch (Exception e) {
			return activity.getString(R.string.LoadError) + ": " + e.getMessage();
		}
	}

	@Override
	protected void onPostExecute(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
