/*
 * Touch listener for the content WebView. Unless toolbarMode is 1, it swaps the toolbar for the
 * menu and back controls. It keeps focus on the touched view and tracks horizontal drags to decide
 * whether the activity's touch layout may take the gesture. It always returns false, so the view
 * still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client795790.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;
	private ActionItem actionItem;

	public ContentTouchListener(ContentShowView contentView, ActionItem actionItem) {
		this.contentView = contentView;
		this.actionItem = actionItem;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if(this.actionItem.toolbarMode != 1) {
			this.contentView.toolbar.setVisibility(View.GONE);
			this.contentView.menu.setVisibility(View.VISIBLE);
			this.contentView.goback.setVisibility(View.VISIBLE);
		}

		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.contentView.x1 = event.getX();
			if(!view.hasFocus()) {
				view.requestFocus();
			}
			break;
		case MotionEvent.ACTION_UP:
			if(!view.hasFocus()) {
				view.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			this.contentView.x2 = event.getX();
			// Example: x1 = 100 on down and x2 = 160 on move give -60. At scroll offset 0 this
			// rightward drag makes the touch layout touchable; a leftward drag or a scrolled view
			// turns it off.
			if(view.getScrollX() == 0 && this.contentView.x1 - this.contentView.x2 < 0.0F) {
				this.contentView.context.touchLayout.setTouchable(true);
			} else {
				this.contentView.context.touchLayout.setTouchable(false);
			}
		}

		return false;
	}
}
