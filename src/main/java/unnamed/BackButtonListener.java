/*
 * Back button handler that steps back in the content view's own history while it holds more than
 * one entry, and otherwise finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.ContentShowView;

public final class BackButtonListener implements View.OnClickListener {
	private ContentShowView contentView;
	

	public BackButtonListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onClick(View view) {
		if(this.contentView.historyback.size() > 1) {
			this.contentView.back();
		} else {
			this.contentView.context.finish();
		}
	}
}
