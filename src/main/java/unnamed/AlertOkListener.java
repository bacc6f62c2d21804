package unnamed;

import android.content.DialogInterface;

/**
 * OK in the dialog of a page's JavaScript alert: closes it.
 */
final class AlertOkListener implements DialogInterface.OnClickListener {
	private HtmlChromeClient client;

	AlertOkListener(HtmlChromeClient client) {
		this.client = client;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// OK only dismisses; the button index is not looked at.
		dialog.dismiss();
	}
}
