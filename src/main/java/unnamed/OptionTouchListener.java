package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client795790.R;

/**
 * Shows a pressed colour on an options row while it is touched.
 */
final class OptionTouchListener implements View.OnTouchListener {

	/**
	 * Neither the adapter nor the position is kept or used.
	 */
	OptionTouchListener(OptionListAdapter adapter, int position) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// A move keeps the pressed colour; up, cancel or any other action clears the background to
		// transparent.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundColor(v.getResources().getColor(R.color.h_gray));
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
			v.setBackgroundColor(0);
		// Returns false so the click listener still gets the event.
		return false;
	}
}
