/*
 * Lays out a text input beside a send button. A press is handed to SendButtonClickListener with
 * this view, and the static getters give such outside code the listener, the input method manager
 * and the input field.
 */
package cn.ralrotra.client795790.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.SendButtonClickListener;

/**
 * A message input with a send button; sending hides the keyboard.
 */
public class MySendMessage extends LinearLayout {

	/** Told when the send button is pressed. */
	public interface OnSendListener {
		void onSend();
	}

	private EditText inputView;

	private OnSendListener listener;

	private InputMethodManager inputMethodManager;

	public MySendMessage(Context context, String sendLabel, OnSendListener listener) {
		super(context);
		this.listener = listener;
		// Fetched once here so it is at hand whenever the keyboard is to be hidden.
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputView = new EditText(context);
		// Width 0 with weight 1 gives the input all the width the button leaves over.
		addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setText(sendLabel);
		send.setOnClickListener(new SendButtonClickListener(this));
		addView(send);
	}

	public static OnSendListener getListener(MySendMessage message) {
		return message.listener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage message) {
		return message.inputMethodManager;
	}

	public static EditText getInputView(MySendMessage message) {
		return message.inputView;
	}
}
