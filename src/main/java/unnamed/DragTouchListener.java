/*
 * Lets the user drag the handle view vertically and treats a touch without movement as a tap. Down
 * records the raw Y and clears the moved flag. Move shifts the handle and the drag bar together
 * once the step exceeds 5 pixels, clamped to the screen. Up on an unmoved touch goes back in the
 * web view or, with no history, asks whether to exit. The drag state is kept on the activity
 * through HtmlModeActivity's static accessors.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client795790.HtmlModeActivity;
import cn.ralrotra.client795790.R;

final class DragTouchListener implements View.OnTouchListener {
	final ViewInitRunnable parent;

	DragTouchListener(ViewInitRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean loadRequest = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setDragStartY(parent.parent.activity, (int) event
					.getRawY());
			HtmlModeActivity.setDragging(parent.parent.activity, true);
			HtmlModeActivity.setDragMoved(parent.parent.activity, false);
			break;
		case MotionEvent.ACTION_UP:
			if (!HtmlModeActivity.isDragMoved(parent.parent.activity)) {
				// A tap is handled here, so the handle's click does not ask a second time.
				loadRequest = true;
				if (parent.parent.activity.webView.canGoBack()) {
					parent.parent.activity.webView.goBack();
				} else {
					new AlertDialog.Builder(parent.parent.activity)
							.setIcon(R.drawable.exit)
							.setTitle(R.string.exit_title)
							.setMessage(R.string.exit_message)
							.setPositiveButton(R.string.exit_ensure,
									new DragExitConfirmListener(DragTouchListener.this))
							.setNegativeButton(R.string.no,
									new NegativeClickListener(
											DragTouchListener.this)).show();
				}
			} else {
				HtmlModeActivity.setDragging(parent.parent.activity, false);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// This is the offset since the last applied move, not since the down event, because
			// the start Y is reset after each move.
			int y = (int) event.getRawY()
					- HtmlModeActivity.getDragStartY(parent.parent.activity);
			int newLeft = v.getLeft();
			int barLeft = HtmlModeActivity.getDragBar(parent.parent.activity)
					.getLeft();
			int newTop = v.getTop() + y;
			int newRight = v.getRight();
			int barRight = HtmlModeActivity.getDragBar(parent.parent.activity)
					.getRight();
			int newBottom = v.getBottom() + y;
			// Example: a 3 pixel move is ignored and the start Y kept, so small moves add up until
			// their total passes 5.
			if ((HtmlModeActivity.isDragging(parent.parent.activity))
					&& ((Math.abs(newTop - v.getTop()) > 5) || (Math
							.abs(newBottom - v.getBottom()) > 5))) {
				// Clamping keeps the view's height: a top of -20 becomes 0 and the bottom becomes
				// the view's height.
				if (newTop < 0) {
					newTop = 0;
					newBottom = 0 + v.getHeight();
				}
				if (newBottom > HtmlModeActivity.getScreenHeight(parent.parent.activity)) {
					newBottom = HtmlModeActivity
							.getScreenHeight(parent.parent.activity);
					newTop = newBottom - v.getHeight();
				}
				v.layout(newLeft, newTop, newRight, newBottom);
				// The bar takes the handle's vertical span but keeps its own left and right edges.
				HtmlModeActivity.getDragBar(parent.parent.activity).layout(barLeft, newTop,
						barRight, newBottom);
				HtmlModeActivity.setDragStartY(parent.parent.activity,
						(int) event.getRawY());
				HtmlModeActivity.setDragMoved(parent.parent.activity, true);
			}
			break;
		}
		// Down and move events return false, so the view's own touch handling still runs for them.
		return loadRequest;
	}
}
