/*
 * Builds and shows the order view's quantity dialog on each click: a number field seeded with the
 * order's quantity, above OK and Cancel buttons. Edits go to QuantityChangeListener, OK to
 * QuantityConfirmClickListener and Cancel to DismissClickListener, each built with this holder.
 */
package unnamed;

import android.app.Dialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client795790.view.WeShopOrderSubmitView;

/**
 * Opens the quantity dialog of the order confirmation {@link #view}: each number typed goes to
 * QuantityChangeListener, OK asks the price for it, Cancel only closes.
 */
public final class OrderSubmitHolder implements View.OnClickListener {

	public final WeShopOrderSubmitView view;

	public OrderSubmitHolder(WeShopOrderSubmitView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		Dialog dialog = WeShopOrderSubmitView.getQuantityDialog(view);
		LinearLayout column = new LinearLayout(dialog.getContext());
		column.setOrientation(LinearLayout.VERTICAL);
		final EditText input = new EditText(dialog.getContext());
		// Number input limits typing to digits, which is what lets afterTextChanged parse the
		// text.
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Seeded from the order, so a quantity of 3 shows "3". The watcher is added only after
		// this, so the seed never reaches the listener.
		input.setText(String.valueOf(WeShopOrderSubmitView.getOrder(view).quantity));
		final QuantityListener listener = new QuantityChangeListener(this);
		input.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// An emptied field sends nothing, because parseInt of an empty string would throw.
				if (s.length() > 0)
					listener.onQuantityChanged(Integer.parseInt(s.toString()));
			}
		});
		column.addView(input);
		LinearLayout buttons = new LinearLayout(dialog.getContext());
		Button ok = new Button(dialog.getContext());
		ok.setText(android.R.string.ok);
		ok.setOnClickListener(new QuantityConfirmClickListener(this));
		buttons.addView(ok);
		Button cancel = new Button(dialog.getContext());
		cancel.setText(android.R.string.cancel);
		cancel.setOnClickListener(new DismissClickListener(this));
		buttons.addView(cancel);
		column.addView(buttons);
		dialog.setContentView(column);
		dialog.show();
	}
}
