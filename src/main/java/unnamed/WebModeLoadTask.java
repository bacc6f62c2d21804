package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client795790.HtmlModeActivity;
import cn.ralrotra.client795790.PhoneGap;
import cn.ralrotra.client795790.R;

/**
 * Loads how a web-mode (mainType 9) or web-app (mainType 10) action shows, with its ad, then opens
 * HtmlModeActivity with them, or PhoneGap at the start URL with the ad as its splash; a failure
 * shows the server's message.
 */
public final class WebModeLoadTask extends AsyncTask<Void, Void, WebModeResult> {

	/**
	 * This must be an Activity, because onPostExecute casts it to show messages.
	 */
	private Context context;

	private ActionItem item;

	public WebModeLoadTask(Context context, ActionItem item) {
		this.context = context;
		this.item = item;
	}

	@Override
	protected WebModeResult doInBackground(Void... params) {
		try {
			// Any failure, network or parsing, becomes a null result and is reported as a system
			// error on the UI thread.
			return AppUtil.loadWebMode(context, item);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(WebModeResult result) {
		// The order matters: first null (the load threw), then a failed status, and only after
		// those does mainType 10 go to PhoneGap. Any other type goes to HtmlModeActivity with the
		// whole WebModeInfo.
		if (result == null)
			ActionHandler.showMessage((Activity) context,
					context.getString(R.string.load_system_error), null);
		else if (!result.status.success)
			ActionHandler.showMessage((Activity) context, result.status.message, result.status);
		else if (item.mainType == 10)
			ActionHandler.openScreen(context, new Intent(context, PhoneGap.class)
					.putExtra("url", result.webModeInfo.startUrl).putExtra("advInfo", result.advInfo));
		else
			ActionHandler.openScreen(context, new Intent(context, HtmlModeActivity.class)
					.putExtra("WebModeInfo", result.webModeInfo).putExtra("advInfo", result.advInfo));
	}
}
