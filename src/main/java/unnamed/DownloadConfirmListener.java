package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands the confirmed download's URL on to the app that views it (the browser downloads it).
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private ContentDownloadListener owner;
	private String url;

	DownloadConfirmListener(ContentDownloadListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// startActivity throws ActivityNotFoundException when no installed app handles the URL.
		owner.contentView.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
