/*
 * Builds a form for one receiver address from the intent passed to bind. It reads IsModify and
 * ReceiverInfo, fills a row of three region labels from the first three space-separated parts of
 * fullAddress, then adds four text inputs, a default checkbox and a save button. Clicks and the
 * activity result are handled by listener objects that are given this view and reach its fields
 * through the static accessors. bind must run first: until then every view field, the dialog and
 * the receiver are null.
 */
package cn.ralrotra.client795790.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.AddressAddClickListener;
import unnamed.AddressResultListener;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;
import unnamed.SaveAddressClickListener;

/**
 * The address editor: adds a receiver address (IsModify false) or modifies the one given
 * (ReceiverInfo). The region is picked in the region picker; the save button checks the fields.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {

	private BaseActivity activity;

	/**
	 * Bound to the main looper, so runnables posted here from worker threads run on the UI thread,
	 * where views may be touched.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Created in bind, so it is null before bind runs.
	 */
	public Dialog progressDialog;

	/**
	 * In modify mode this is the object read from the intent; otherwise it is a fresh
	 * ReceiverAddress.
	 */
	private ReceiverAddress receiver;

	private boolean modify;

	/** The region path last picked (CityItems). */
	private ArrayList preCity;

	private TextView provinceView, cityView, districtView;

	private EditText addressInput, receiverNameInput, mobileInput, postCodeInput;

	private CheckBox defaultFlag;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the editor the intent asks for. */
	public void bind(BaseActivity activity, Intent intent) {
		this.activity = activity;
		// Defaults to false when the extra is absent, which makes the form an add form.
		modify = intent.getBooleanExtra("IsModify", false);
		// When IsModify is true, ReceiverInfo must be present; otherwise receiver is null and
		// reading fullAddress below fails.
		receiver = modify ? (ReceiverAddress) intent.getSerializableExtra("ReceiverInfo")
				: new ReceiverAddress();
		activity.setHeaderTitle(activity.getString(modify ? R.string.receiver_modify_button
				: R.string.receiver_add_button), null);
		progressDialog = LoadingDialog.create(activity);
		// The limit of 4 keeps any rest in the fourth piece, so "A B C D E" gives ["A","B","C","D
		// E"] and only the first three are shown.
		String[] parts = receiver.fullAddress.split(" ", 4);
		LinearLayout region = new LinearLayout(activity);
		// The minimum height is in pixels, not dp.
		region.setMinimumHeight(48);
		provinceView = new TextView(activity);
		cityView = new TextView(activity);
		districtView = new TextView(activity);
		provinceView.setHint(R.string.receiver_region_hint);
		// With fewer than three parts, for example "A B", all three labels stay empty, so the
		// province hint is what shows.
		if (parts.length > 2) {
			provinceView.setText(parts[0]);
			cityView.setText(parts[1]);
			districtView.setText(parts[2]);
		}
		region.addView(provinceView);
		region.addView(cityView);
		region.addView(districtView);
		// The whole row is the click target, not each label.
		region.setOnClickListener(new AddressAddClickListener(this));
		addView(region);
		// input appends each field as it is created, so the order of these calls is the order on
		// screen.
		addressInput = input(R.string.receiver_address_hint, receiver.address, InputType.TYPE_CLASS_TEXT);
		receiverNameInput = input(R.string.receiver_name_hint, receiver.receiverName, InputType.TYPE_CLASS_TEXT);
		mobileInput = input(R.string.receiver_mobile_hint, receiver.mobileNumber, InputType.TYPE_CLASS_PHONE);
		postCodeInput = input(R.string.receiver_postcode_hint, receiver.postCode, InputType.TYPE_CLASS_NUMBER);
		defaultFlag = new CheckBox(activity);
		defaultFlag.setText(R.string.receiver_default_label);
		defaultFlag.setChecked(receiver.isDefault);
		addView(defaultFlag);
		Button save = new Button(activity);
		save.setText(R.string.receiver_save_button);
		save.setOnClickListener(new SaveAddressClickListener(this));
		addView(save);
		activity.register(new AddressResultListener(this));
	}

	/**
	 * Creates an input with its hint, starting text and input type, appends it to this layout, and
	 * returns it so bind can keep the reference.
	 */
	private EditText input(int hint, String value, int type) {
		EditText input = new EditText(activity);
		input.setHint(hint);
		input.setText(value);
		input.setInputType(type);
		addView(input);
		return input;
	}

	/**
	 * These static accessors give the listener classes access to private state; each returns the
	 * field as it is at the time of the call.
	 */
	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	public static ReceiverAddress getReceiver(WeShopReceiverAddressAddView view) {
		return view.receiver;
	}

	/** Shows a message in a dialog. */
	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		// The activity is the dialog's context; the view is passed only to the button's listener.
		new AlertDialog.Builder(activity).setIcon(R.drawable.notice).setTitle(R.string.notice)
				.setMessage(message)
				.setNeutralButton(R.string.submit, new EmptyDialogClickListener(view)).show();
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressAddView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView view) {
		return view.districtView;
	}

	public static EditText getAddressInput(WeShopReceiverAddressAddView view) {
		return view.addressInput;
	}

	public static EditText getReceiverNameInput(WeShopReceiverAddressAddView view) {
		return view.receiverNameInput;
	}

	public static EditText getMobileInput(WeShopReceiverAddressAddView view) {
		return view.mobileInput;
	}

	public static EditText getPostCodeInput(WeShopReceiverAddressAddView view) {
		return view.postCodeInput;
	}

	/**
	 * Returns the checkbox state at the time of the call, not the starting receiver.isDefault.
	 */
	public static boolean getDefaultFlag(WeShopReceiverAddressAddView view) {
		return view.defaultFlag.isChecked();
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	/**
	 * Stores the list reference as given; getPreCity returns that same list, and null until this
	 * is called.
	 */
	public static void setPreCity(WeShopReceiverAddressAddView view, ArrayList preCity) {
		view.preCity = preCity;
	}

	public static ArrayList getPreCity(WeShopReceiverAddressAddView view) {
		return view.preCity;
	}
}
