package cn.ralrotra.client795790.component;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.RangeTextWatcher;

/**
 * A number field that keeps its value at or below a maximum and reports each change.
 */
public class MyRange extends LinearLayout {

	/** Told each whole number entered. */
	public interface OnValueChangeListener {
		void onValueChanged(int value);
	}

	private EditText editText;

	private int max;

	private OnValueChangeListener listener;

	public MyRange(Context context, int max, OnValueChangeListener listener) {
		super(context);
		this.max = max;
		this.listener = listener;
		editText = new EditText(context);
		// Number input, so the keyboard offers digits for a whole number.
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The watcher is given this view, so it reaches the field, the maximum and the listener
		// through the static getters below.
		editText.addTextChangedListener(new RangeTextWatcher(this));
		addView(editText);
	}

	public static OnValueChangeListener getListener(MyRange range) {
		return range.listener;
	}

	public static EditText getEditText(MyRange range) {
		return range.editText;
	}

	public static int getMax(MyRange range) {
		return range.max;
	}
}
