/*
 * Intercepts WebView download requests and asks the user first. The dialog's confirm button passes
 * the URL to DownloadConfirmListener, and its cancel button goes to DownloadCancelListener. User
 * agent, content disposition, MIME type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client795790.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener {
	final ContentShowView contentView;

	public ContentDownloadListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		(new AlertDialog.Builder(this.contentView.context)).setIcon(R.drawable.dialog_icon).setTitle(R.string.prompt_title).setMessage(this.contentView.context.getString(R.string.download_prompt)).setPositiveButton(R.string.download_confirm, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.download_cancel, new DownloadCancelListener(this)).show();
	}
}
