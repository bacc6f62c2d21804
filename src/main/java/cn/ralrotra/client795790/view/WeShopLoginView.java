/*
 * Builds the phone login form in code and hands every action to listener classes: sending the
 * code, logging in, and opening the seller's or the buyer's order list. Those listeners get this
 * view and can reach the activity, inputs, send button, main-thread handler and input method
 * manager through the static getters. showMessage shows a server reply in a dialog. Apart from
 * these references, the view keeps no state of its own.
 */
package cn.ralrotra.client795790.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.EmptyDialogListener;
import unnamed.LoginClickListener;
import unnamed.OrderListClickListener;
import unnamed.SecondOrderListClickListener;
import unnamed.SendCodeClickListener;

/**
 * The shop's login by phone: the phone field with the "get code" button (an SMS code, then a
 * 60 s countdown), the code field and the login button, and the links to the seller's and the
 * buyer's order lists.
 */
public class WeShopLoginView extends LinearLayout {

	private BaseActivity activity;

	/**
	 * Tied to the main looper whatever thread builds the view, so anything posted through it runs
	 * on the UI thread.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());

	private EditText phoneInput;

	private EditText codeInput;

	private Button sendButton;

	/**
	 * Null until setup runs.
	 */
	private InputMethodManager inputMethodManager;

	public WeShopLoginView(Context context) {
		super(context);
		// Vertical, so the phone row, code field, login button and both links stack top to bottom.
		setOrientation(VERTICAL);
	}

	/** Builds the form. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		activity.setHeaderTitle(activity.getString(R.string.login_title), null);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// 12 dp in pixels, used for the outer padding and for the links' top and bottom padding.
		int pad = DensityUtil.dipToPx(activity, 12);
		setPadding(pad, pad, pad, pad);
		LinearLayout row = new LinearLayout(activity);
		phoneInput = new EditText(activity);
		// The phone class brings up a dial-pad style keyboard.
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneInput.setHint(R.string.weshop_phone_hint);
		// Width 0 with weight 1 makes the phone field fill whatever the send button leaves in the
		// row.
		row.addView(phoneInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		sendButton = new Button(activity);
		sendButton.setText(R.string.login_getcode_action);
		// The listener gets this view, not the inputs, and reads them through the static getters.
		sendButton.setOnClickListener(new SendCodeClickListener(this));
		row.addView(sendButton);
		addView(row);
		codeInput = new EditText(activity);
		// Numeric keyboard for the code.
		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeInput.setHint(R.string.weshop_code_hint);
		addView(codeInput);
		Button login = new Button(activity);
		login.setText(R.string.login_title);
		login.setOnClickListener(new LoginClickListener(this));
		addView(login);
		TextView sellerLink = new TextView(activity);
		sellerLink.setText(R.string.weshop_seller_orders);
		sellerLink.setPadding(0, pad, 0, pad);
		// The seller link and the buyer link use two different listener classes, each given this
		// view.
		sellerLink.setOnClickListener(new OrderListClickListener(this));
		addView(sellerLink);
		TextView buyerLink = new TextView(activity);
		buyerLink.setText(R.string.weshop_buyer_orders);
		buyerLink.setPadding(0, pad, 0, pad);
		buyerLink.setOnClickListener(new SecondOrderListClickListener(this));
		addView(buyerLink);
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopLoginView view) {
		return view.uiHandler;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static Button getSendButton(WeShopLoginView view) {
		return view.sendButton;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		return view.inputMethodManager;
	}

	/** Shows a server message in a dialog with an OK button. */
	public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
		// The positive button is labelled with R.string.submit, and its click goes to
		// EmptyDialogListener.
		new AlertDialog.Builder(activity).setTitle(R.string.notice).setMessage(message)
				.setPositiveButton(R.string.submit, new EmptyDialogListener(view)).show();
	}
}
