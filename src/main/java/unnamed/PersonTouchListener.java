package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client795790.R;

/**
 * Marks a person row while a finger is down on it and gives it back its colour after; the touch
 * goes on to the row's click.
 */
final class PersonTouchListener implements View.OnTouchListener {
	private PersonListAdapter adapter;

	PersonTouchListener(PersonListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Down sets the pressed colour, and a move leaves it; up, cancel and other actions restore
		// the row background.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(adapter.activity.getResources().getColor(R.color.person_row_pressed));
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
			view.setBackgroundColor(adapter.activity.getResources().getColor(R.color.person_row_background));
		// Returning false lets the row's click listener still receive the touch.
		return false;
	}
}
