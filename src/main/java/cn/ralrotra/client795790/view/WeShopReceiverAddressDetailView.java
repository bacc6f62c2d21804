/*
 * Shows one receiver address as read-only rows, with modify and delete buttons whose listeners are
 * given this view. bind splits fullAddress into province, city and district labels, then adds the
 * street, receiver, mobile and postcode rows in that order, and registers a result listener with
 * the activity. The static getters expose the labels so other code can rewrite them. setReceiver
 * replaces the stored address but leaves the labels as they are.
 */
package cn.ralrotra.client795790.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.DeleteAddressClickListener;
import unnamed.LoadingDialog;
import unnamed.ModifyAddressClickListener;
import unnamed.ModifyResultListener;
import unnamed.ReceiverAddress;

/**
 * One receiver address: its region, street, receiver, mobile and postcode, with buttons to
 * modify it in the editor and to delete it.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {

	private BaseActivity activity;

	/**
	 * Created in bind; other code reaches it through getProgressDialog.
	 */
	private Dialog progressDialog;

	/**
	 * Bound to the main looper, so code on a worker thread can post label updates to the UI
	 * thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	private ReceiverAddress receiver;

	private TextView provinceView, cityView, districtView, addressView, receiverNameView,
			mobileView, postCodeView;

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the address. */
	public void bind(BaseActivity activity, ReceiverAddress receiver) {
		this.activity = activity;
		this.receiver = receiver;
		activity.setHeaderTitle(activity.getString(R.string.receiver_detail_title), null);
		progressDialog = LoadingDialog.create(activity);
		// With a limit of 4, a missing part shows as an empty label. For example, "A B" gives
		// province A, city B and district "". A fourth piece is never shown.
		String[] parts = receiver.fullAddress.split(" ", 4);
		provinceView = text(parts.length > 0 ? parts[0] : "");
		cityView = text(parts.length > 1 ? parts[1] : "");
		districtView = text(parts.length > 2 ? parts[2] : "");
		addressView = text(receiver.address);
		receiverNameView = text(receiver.receiverName);
		mobileView = text(receiver.mobileNumber);
		postCodeView = text(receiver.postCode);
		Button modify = new Button(activity);
		modify.setText(R.string.receiver_modify_button);
		modify.setOnClickListener(new ModifyAddressClickListener(this));
		addView(modify);
		Button delete = new Button(activity);
		delete.setText(R.string.receiver_delete_button);
		delete.setOnClickListener(new DeleteAddressClickListener(this));
		addView(delete);
		activity.register(new ModifyResultListener(this));
	}

	/**
	 * Creates a label with 16 px side padding and 8 px top and bottom padding, and appends it, so
	 * the calls in bind set the row order.
	 */
	private TextView text(String value) {
		TextView view = new TextView(activity);
		view.setText(value);
		view.setPadding(16, 8, 16, 8);
		addView(view);
		return view;
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressDetailView view) {
		return view.progressDialog;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView view) {
		return view.handler;
	}

	public static ReceiverAddress getReceiver(WeShopReceiverAddressDetailView view) {
		return view.receiver;
	}

	/**
	 * Only swaps the reference; the labels keep their old text until something sets them through
	 * the getters.
	 */
	public static void setReceiver(WeShopReceiverAddressDetailView view, ReceiverAddress receiver) {
		view.receiver = receiver;
	}

	public static TextView getProvinceView(WeShopReceiverAddressDetailView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressDetailView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressDetailView view) {
		return view.districtView;
	}

	public static TextView getAddressView(WeShopReceiverAddressDetailView view) {
		return view.addressView;
	}

	public static TextView getReceiverNameView(WeShopReceiverAddressDetailView view) {
		return view.receiverNameView;
	}

	public static TextView getMobileView(WeShopReceiverAddressDetailView view) {
		return view.mobileView;
	}

	public static TextView getPostCodeView(WeShopReceiverAddressDetailView view) {
		return view.postCodeView;
	}
}
