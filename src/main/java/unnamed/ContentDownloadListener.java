package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client795790.view.ContentShowView;

/**
 * A download never starts directly. A dialog asks first, and only the confirm listener gets the
 * url.
 */
public final class ContentDownloadListener implements DownloadListener {
	final ContentShowView contentView;

	public ContentDownloadListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		(new AlertDialog.Builder(this.contentView.context)).setIcon(2130837662).setTitle(2131165224).setMessage(this.contentView.context.getString(2131165370)).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
	}
}
