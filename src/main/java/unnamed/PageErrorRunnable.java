package unnamed;

import android.widget.Toast;

/**
 * Shows the web-mode page's load error description after a fixed prefix string, in a long toast.
 */
final class PageErrorRunnable implements Runnable {
	private HtmlModeWebViewClient client;
	private String description;

	PageErrorRunnable(HtmlModeWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		// The text is the prefix, then ": ", then the description; a null description shows as
		// "null".
		Toast.makeText(client.parent.parent.activity, client.parent.parent.activity.getString(R.string.web_error_prefix)
				+ ": " + description, Toast.LENGTH_LONG).show();
	}
}
