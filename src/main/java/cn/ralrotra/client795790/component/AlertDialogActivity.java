/*
 * Shows a message dialog from intent extras: one button, or a list of choices ending with close.
 * The chosen action is stored in pendingAction before DialogButtonClickListener runs, which reads
 * it back through the static accessors along with the result flag and code.
 */
package cn.ralrotra.client795790.component;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import cn.ralrotra.client795790.R;
import unnamed.ActionItem;
import unnamed.DialogBackKeyListener;
import unnamed.DialogButtonClickListener;

/**
 * Shows a server message as a dialog. The choices are the status's actions, then a retry of the
 * action that failed (when given), then close; one action with no retry gets a plain button. When
 * started with a result code, the button hands that code back instead.
 */
public class AlertDialogActivity extends Activity {

	/**
	 * True when the intent carries "ResultCode" at all, even with the value 0.
	 */
	private boolean returnsResult;

	private int resultCode;

	private ActionItem pendingAction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		returnsResult = getIntent().hasExtra("ResultCode");
		resultCode = getIntent().getIntExtra("ResultCode", 0);
		final ArrayList<ActionItem> choices = new ArrayList<ActionItem>();
		ArrayList actions = (ArrayList) getIntent().getSerializableExtra("Actions");
		if (actions != null)
			choices.addAll(actions);
		ActionItem retry = (ActionItem) getIntent().getSerializableExtra("Retry");
		if (retry != null)
			choices.add(retry);
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle(R.string.remind_title)
				.setOnKeyListener(new DialogBackKeyListener(this));
		String message = getIntent().getStringExtra("Message");
		final DialogButtonClickListener button = new DialogButtonClickListener(this);
		// One-button case: a result is wanted, or there is at most one choice and no retry. For
		// example, one action and no retry gives a button titled with that action; two actions
		// give a list of three rows.
		if (returnsResult || choices.size() <= 1 && retry == null) {
			// Set before any click, so the listener can read the action; null means an OK button
			// with no action.
			pendingAction = choices.isEmpty() ? null : choices.get(0);
			builder.setMessage(message).setPositiveButton(pendingAction == null
					? getString(R.string.ok_button_label) : pendingAction.title,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							button.onClick(dialog, which);
							// With a result code, the activity stays open here and only the button
							// listener acts.
							if (!returnsResult)
								finish();
						}
					});
		} else {
			String[] labels = new String[choices.size() + 1];
			for (int i = 0; i < choices.size(); i++)
				labels[i] = choices.get(i) == retry ? getString(R.string.retry) : choices.get(i).title;
			labels[choices.size()] = getString(R.string.act_close);
			builder.setTitle(message).setItems(labels, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The last row (index choices.size()) is close: it only finishes, with no
					// action.
					if (which < choices.size()) {
						pendingAction = choices.get(which);
						button.onClick(dialog, which);
					}
					finish();
				}
			});
		}
		// Not cancelable, so a back press cannot dismiss the dialog on its own; keys go to
		// DialogBackKeyListener.
		builder.setCancelable(false).show();
	}

	public static boolean returnsResult(AlertDialogActivity activity) {
		return activity.returnsResult;
	}

	public static int getResultCode(AlertDialogActivity activity) {
		return activity.resultCode;
	}

	public static ActionItem getPendingAction(AlertDialogActivity activity) {
		return activity.pendingAction;
	}
}
