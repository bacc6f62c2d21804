/*
 * Lists the saved receiver addresses above an add button. bind gives the list all the height the
 * button leaves, fills it at once through AddressMgtInitializer, and registers AddResultListener
 * with the activity. receiverList is the shared state: setReceiverList replaces it, and the
 * initializer reads it back through the accessors. reloadReceivers runs LoadAddressTask on a new
 * thread, and refreshList posts the initializer to the main thread so the list can be redrawn from
 * that worker.
 */
package cn.ralrotra.client795790.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.AddResultListener;
import unnamed.AddressMgtInitializer;
import unnamed.LoadAddressTask;
import unnamed.LoadingDialog;
import unnamed.ReceiverListResponse;

/**
 * The saved receiver addresses: each row selects its address for the order or opens it; the add
 * button opens the address editor, and the list loads again when an address was added.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {

	private BaseActivity activity;

	private Dialog progressDialog;

	/**
	 * Replaced wholesale through setReceiverList.
	 */
	private ReceiverListResponse receiverList;

	private Button addButton;

	private ListView receiverListView;

	private final Handler handler = new Handler(Looper.getMainLooper());

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the addresses listed. */
	public void bind(BaseActivity activity, ReceiverListResponse receivers) {
		this.activity = activity;
		activity.setHeaderTitle(activity.getString(R.string.receiver_list_title), null);
		progressDialog = LoadingDialog.create(activity);
		receiverList = receivers;
		receiverListView = new ListView(activity);
		// A height of 0 with a weight of 1 lets the list take whatever height the add button does
		// not use.
		addView(receiverListView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addButton = new Button(activity);
		addButton.setText(R.string.receiver_add_button);
		addView(addButton);
		// run() is called directly, so it runs on bind's thread. It must come after the list view
		// and the button exist.
		new AddressMgtInitializer(this).run();
		activity.register(new AddResultListener(this));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}

	public static ReceiverListResponse getReceiverList(WeShopReceiverAddressMgtView view) {
		return view.receiverList;
	}

	public static void setReceiverList(WeShopReceiverAddressMgtView view, ReceiverListResponse receivers) {
		view.receiverList = receivers;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView view) {
		return view.addButton;
	}

	public static ListView getReceiverListView(WeShopReceiverAddressMgtView view) {
		return view.receiverListView;
	}

	/** Shows the list anew (from any thread). */
	public static void refreshList(WeShopReceiverAddressMgtView view) {
		// Posting to the main-looper handler lets a worker thread ask for the list to be redrawn
		// on the UI thread.
		view.handler.post(new AddressMgtInitializer(view));
	}

	/** Loads the addresses again. */
	public static void reloadReceivers(WeShopReceiverAddressMgtView view) {
		// Each call starts its own thread; calls are not merged.
		new Thread(new LoadAddressTask(view)).start();
	}
}
