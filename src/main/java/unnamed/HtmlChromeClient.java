/*
 * Chrome client for the HTML mode web view that answers file upload requests from pages and
 * replaces JavaScript alerts with a native dialog. Each openFileChooser overload that proceeds
 * stores the page's ValueCallback in HtmlModeActivity and starts a system chooser with request
 * code 1, so the picked content comes back through the activity's onActivityResult, where the
 * stored callback is available. The two- and three-argument overloads restrict the picker to
 * images; the one-argument overload accepts any type.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client795790.HtmlModeActivity;
import cn.ralrotra.client795790.MyWebChromeClient;
import cn.ralrotra.client795790.R;

final class HtmlChromeClient extends MyWebChromeClient {
	private ViewInitRunnable owner;
	HtmlChromeClient(ViewInitRunnable owner, WebChromeClient client) {
		super(client);
		this.owner = owner;
	}
	/**
	 * acceptType and capture are not read; the chooser asks for images whatever the page requests.
	 */
	public final void openFileChooser(
			ValueCallback uploadMsg, String acceptType, String capture) {
		HtmlModeActivity.setUploadMessage(owner.parent.activity, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		owner.parent.activity.startActivityForResult(
				Intent.createChooser(i,
						owner.parent.activity.getString(
								R.string.file_chooser)),
				1);
	}
	public final void openFileChooser(
			ValueCallback uploadMsg, String acceptType) {
		HtmlModeActivity.setUploadMessage(owner.parent.activity, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		owner.parent.activity.startActivityForResult(
				Intent.createChooser(i,
						owner.parent.activity.getString(
								R.string.file_chooser)),
				1);
	}
	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// A stored callback that is still non-null means an earlier chooser has not been answered,
		// so this request is dropped rather than replacing it.
		if (HtmlModeActivity.getUploadMessage(owner.parent.activity) != null)
			return;
		HtmlModeActivity.setUploadMessage(owner.parent.activity, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("*/*");
		owner.parent.activity.startActivityForResult(
				Intent.createChooser(i,
						owner.parent.activity.getString(
								R.string.choose_file_button_title)),
				1);
	}
	@Override
	public final boolean onJsAlert(
			WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				owner.parent.activity)
				.setTitle(R.string.confirm_alert_title)
				.setMessage(message)
				.setNegativeButton(R.string.ok_button_label,
						new AlertOkListener(this));
		// Not cancelable, so only the OK button closes the dialog.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The JsResult is cancelled at once, so the page's script resumes without waiting for OK;
		// returning true tells the WebView the alert was handled, so it shows no default dialog.
		result.cancel();
		return true;
	}
}
