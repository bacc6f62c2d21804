package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.WeiboDetailPageView;

/**
 * Tells that the weibo detail could not be loaded: Retry loads it again, Cancel closes the screen.
 */
final class WeiboLoadExceptionRunnable implements Runnable {
	private WeiboHtmlLoadRunnable owner;
	private Exception exception;

	WeiboLoadExceptionRunnable(WeiboHtmlLoadRunnable owner, Exception exception) {
		this.owner = owner;
		this.exception = exception;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(WeiboDetailPageView.b(owner.detailView)).setIcon(R.drawable.gobackiconblack)
				.setTitle(R.string.remind_title).setMessage(exception.getMessage())
				.setPositiveButton(R.string.button_retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						WeiboDetailPageView.f(owner.detailView).show();
						new Thread(owner).start();
					}
				}).setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						WeiboDetailPageView.b(owner.detailView).finish();
					}
				}).show();
	}
}
