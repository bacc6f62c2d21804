/*
 * Touch listener that lets the user drag a view vertically, moving the menu layout with it, and
 * treats a touch without movement as a tap that collapses the menu back to its button. State lives
 * in HtmlModeActivity: lastY holds the last raw Y used for movement, moved records whether this
 * gesture shifted the view, and dragging is true between down and up. A down resets these, each
 * move past the threshold shifts both views and advances lastY, and up checks moved before
 * clearing dragging.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client795790.HtmlModeActivity;

final class HtmlTouchListener implements View.OnTouchListener {
	private ViewInitRunnable owner;

	HtmlTouchListener(ViewInitRunnable owner) {
		this.owner = owner;
	}
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw Y is screen-relative, so it stays stable while the view moves under the finger.
			HtmlModeActivity.setLastY(owner.parent.activity,
					(int) event.getRawY());
			HtmlModeActivity.setMoved(owner.parent.activity, false);
			HtmlModeActivity.setDragging(owner.parent.activity, true);
			break;
		case MotionEvent.ACTION_UP:
			if (!HtmlModeActivity.isMoved(owner.parent.activity)) {
				if (HtmlModeActivity.getMenuButton(owner.parent.activity).getVisibility() != View.VISIBLE) {
					HtmlModeActivity.getMenuButton(owner.parent.activity).setVisibility(
							View.VISIBLE);
					HtmlModeActivity.getMenuLayout(owner.parent.activity).setVisibility(
							View.GONE);
					HtmlModeActivity.getMenuBar(owner.parent.activity).setVisibility(
							View.GONE);
				}
			}
			HtmlModeActivity.setDragging(owner.parent.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// Distance from the last accepted position, not from the touch start, because lastY
			// advances only when the view is actually moved.
			int y = (int) event.getRawY()
					- HtmlModeActivity.getLastY(owner.parent.activity);
			int containerLeft = HtmlModeActivity.getMenuLayout(owner.parent.activity).getLeft();
			int containerRight = HtmlModeActivity.getMenuLayout(owner.parent.activity).getRight();
			int headerLeft = v.getLeft();
			int headerRight = v.getRight();
			int headerTop = v.getTop();
			int headerBottom = v.getBottom();
			int foldArea = 0;
			int top = headerTop + y;
			int bottom = headerBottom + y;
			if (!HtmlModeActivity.isDragging(owner.parent.activity)) break;
			// Both differences equal y, so moves of 5 pixels or less are ignored: y = 4 neither
			// shifts the view nor marks the gesture as moved, while y = -8 does.
			if (Math.abs(top - headerTop) > 5
					|| Math.abs(bottom - headerBottom) > 5) {
				// keep the dragged view between the top and the lower limit
				if (top < 0)
					top = foldArea;
				// Bottom is recomputed from the clamped top so the height is kept; with screen
				// height 1000 and view height 120, a top of 950 gives bottom 1070, clamped to 1000
				// with top 880.
				bottom = top + v.getHeight();
				if (bottom > HtmlModeActivity.getScreenHeight(owner.parent.activity)) {
					bottom = HtmlModeActivity.getScreenHeight(owner.parent.activity);
					top = bottom - v.getHeight();
				}
				v.layout(headerLeft, top, headerRight, bottom);
				HtmlModeActivity.getMenuLayout(owner.parent.activity).layout(
						containerLeft, top, containerRight, bottom);
				HtmlModeActivity.setLastY(owner.parent.activity,
						(int) event.getRawY());
				HtmlModeActivity.setMoved(owner.parent.activity, true);
			}
			break;
		}
		// False lets the view's own touch handling continue.
		return false;
	}
}
