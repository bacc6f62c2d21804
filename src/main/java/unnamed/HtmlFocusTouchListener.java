/*
 * Touch listener for the HTML view that, when the activity's web mode info sets showMenuOnTouch,
 * swaps a visible menu button for the full menu layout and bar on touch, and makes the touched
 * view take focus on press and release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client795790.HtmlModeActivity;

final class HtmlFocusTouchListener implements View.OnTouchListener {
	private ViewInitRunnable owner;
	HtmlFocusTouchListener(ViewInitRunnable owner) {
		this.owner = owner;
	}
	public final boolean onTouch(View v, MotionEvent event) {
		if (owner.parent.activity.webModeInfo.showMenuOnTouch ) {
		    if ( HtmlModeActivity.getMenuButton(owner.parent.activity).getVisibility()
		    		== View.VISIBLE) {
		    	HtmlModeActivity.getMenuButton(owner.parent.activity).setVisibility(
				    View.GONE);
		    	HtmlModeActivity.getMenuLayout(owner.parent.activity).setVisibility(
   		            View.VISIBLE);
		    	HtmlModeActivity.getMenuBar(owner.parent.activity).setVisibility(
   		            View.VISIBLE);
		    }
	    }
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			// Focus is requested only when missing, so the touched view can receive key events
			// afterwards.
			if (!v.hasFocus())
				v.requestFocus();
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
