/*
 * The order confirmation screen. setup() shows a loading dialog, fetches the order on a worker
 * thread and posts it to the main thread, where show() builds the item, price, quantity, address
 * and total views. The quantity tap goes to OrderSubmitHolder and address taps to
 * ReceiverPickClickListener; a ReceiverResultListener is registered with the activity. Those
 * helpers keep quantity, receiver, city, freight, discount and total up to date through the static
 * accessors and update the views they return. The total starts as price x quantity, and helpers
 * move it with addToTotal and subtractFromTotal.
 */
package cn.ralrotra.client795790.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.DensityUtil;
import unnamed.HttpRequester;
import unnamed.LoadingDialog;
import unnamed.OrderDialogDismissListener;
import unnamed.OrderItemInfo;
import unnamed.OrderSubmitHolder;
import unnamed.PriceResult;
import unnamed.ReceiverPickClickListener;
import unnamed.ReceiverResultListener;

/**
 * The order confirmation: the item with its price, the quantity (changed in a dialog), the
 * receiver address (picked from the saved ones or added) and the total, price x quantity -
 * discount + freight, asked of the server for the chosen address.
 */
public class WeShopOrderSubmitView extends ScrollView {

	private BaseActivity activity;

	/** The order. */
	private OrderItemInfo order;

	/**
	 * Shown while the order is fetched; helpers can reach it through getLoadingDialog.
	 */
	private Dialog loadingDialog;

	private PriceResult priceResult;

	/** The chosen address's id; 0 for none. */
	private long receiverId;

	private final Handler handler = new Handler(Looper.getMainLooper());

	/** The quantity dialog. */
	private Dialog quantityDialog;

	/** The quantity entered and whether it changed since the last price. */
	private int quantity;

	/**
	 * Compared with getPricedQuantity to tell whether a new price is due.
	 */
	private boolean quantityChanged;

	/** The discount and the freight. */
	private double discount;

	private double freight;

	/**
	 * Prefix put before the formatted total.
	 */
	private String totalLabel;

	/** The total. */
	private double total;

	private TextView totalText;

	private TextView quantityText;

	private LinearLayout addressBox;

	private TextView addressText;

	private TextView mobileText;

	private TextView receiverNameText;

	private TextView noAddressText;

	/** The chosen address's city. */
	private int city;

	public WeShopOrderSubmitView(Context context) {
		super(context);
	}

	/** Loads the order the action names (item SourceID, its ActionParam) and shows it. */
	public void setup(final BaseActivity activity, final ActionItem item) {
		this.activity = activity;
		activity.setHeaderTitle(activity.getString(R.string.order_confirm_title), null);
		loadingDialog = LoadingDialog.create(activity);
		quantityDialog = new Dialog(activity);
		totalLabel = activity.getString(R.string.order_total_label);
		// Shown before the thread starts; the worker dismisses it when it ends, whether the fetch
		// worked or threw.
		loadingDialog.show();
		new Thread(new Runnable() {
			public void run() {
				try {
					// For example, sourceId 42 with actionParam "a=1" gives a query of
					// "?itemId=42&a=1", followed by the common parameters.
					final OrderItemInfo order = new OrderItemInfo(HttpRequester.request(activity,
							AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderConfirm."
									+ AppConfig.pageExtension + "?itemId=" + item.sourceId + "&"
									+ item.actionParam + AppConfig.getCommonParams(activity), 0,
							true, false));
					handler.post(new Runnable() {
						public void run() {
							// On a failed status the server's message appears in a dialog and no
							// order views are built.
							if (order.status.success)
								show(order);
							else
								showMessage(WeShopOrderSubmitView.this, activity, order.status.message);
						}
					});
				} catch (Exception ex) {
					// Nothing is shown to the user here; only the loading dialog is closed.
					ex.printStackTrace();
				}
				loadingDialog.dismiss();
			}
		}).start();
	}

	private void show(OrderItemInfo order) {
		this.order = order;
		// The quantity being edited starts equal to the priced quantity, so quantityChanged starts
		// false.
		quantity = order.quantity;
		// The price arrives as a string: "12.50" with quantity 2 gives 25.0. A non-numeric price
		// throws here on the UI thread, outside the worker's catch.
		total = Double.parseDouble(order.price.amount) * order.quantity;
		// 8 dp converted to pixels for the current screen density.
		int pad = DensityUtil.dipToPx(activity, 8);
		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(LinearLayout.VERTICAL);
		column.setPadding(pad, pad, pad, pad);
		addView(column);
		TextView title = new TextView(activity);
		title.setText(order.title);
		title.setTextSize(18);
		column.addView(title);
		TextView price = new TextView(activity);
		price.setText(order.price.display());
		column.addView(price);
		quantityText = new TextView(activity);
		quantityText.setText(String.valueOf(quantity));
		quantityText.setPadding(0, pad, 0, pad);
		quantityText.setOnClickListener(new OrderSubmitHolder(this));
		column.addView(quantityText);
		ReceiverPickClickListener pick = new ReceiverPickClickListener(this);
		addressBox = new LinearLayout(activity);
		addressBox.setOrientation(LinearLayout.VERTICAL);
		// Hidden until an address is chosen; until then noAddressText shows instead, and a tap on
		// either opens the address picker.
		addressBox.setVisibility(View.GONE);
		addressBox.setOnClickListener(pick);
		addressText = new TextView(activity);
		mobileText = new TextView(activity);
		receiverNameText = new TextView(activity);
		addressBox.addView(receiverNameText);
		addressBox.addView(mobileText);
		addressBox.addView(addressText);
		column.addView(addressBox);
		noAddressText = new TextView(activity);
		noAddressText.setText(R.string.order_no_address);
		noAddressText.setPadding(0, pad, 0, pad);
		noAddressText.setOnClickListener(pick);
		column.addView(noAddressText);
		totalText = new TextView(activity);
		// For example, 25.0 shows as the label followed by "25.00" (the default locale's decimal
		// sign).
		totalText.setText(totalLabel + String.format("%.2f", total));
		totalText.setTextSize(18);
		column.addView(totalText);
		// Registered last, so that the views this listener fills already exist.
		activity.register(new ReceiverResultListener(this));
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static void setPriceResult(WeShopOrderSubmitView view, PriceResult result) {
		view.priceResult = result;
	}

	/** Shows a message in a dialog. */
	public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		// The neutral button's listener is bound to this view, so its dismissal can act on the
		// screen.
		new AlertDialog.Builder(activity).setIcon(R.drawable.notice).setTitle(R.string.notice)
				.setMessage(message)
				.setNeutralButton(R.string.submit, new OrderDialogDismissListener(view)).show();
	}

	public static void setQuantity(WeShopOrderSubmitView view, int quantity) {
		view.quantity = quantity;
	}

	public static int getQuantity(WeShopOrderSubmitView view) {
		return view.quantity;
	}

	public static void setQuantityChanged(WeShopOrderSubmitView view, boolean changed) {
		view.quantityChanged = changed;
	}

	public static boolean isQuantityChanged(WeShopOrderSubmitView view) {
		return view.quantityChanged;
	}

	public static void setReceiverId(WeShopOrderSubmitView view, long receiverId) {
		view.receiverId = receiverId;
	}

	public static long getReceiverId(WeShopOrderSubmitView view) {
		return view.receiverId;
	}

	public static void setFreight(WeShopOrderSubmitView view, double freight) {
		view.freight = freight;
	}

	public static double getFreight(WeShopOrderSubmitView view) {
		return view.freight;
	}

	public static void setDiscount(WeShopOrderSubmitView view, double discount) {
		view.discount = discount;
	}

	public static double getDiscount(WeShopOrderSubmitView view) {
		return view.discount;
	}

	public static void setCity(WeShopOrderSubmitView view, int city) {
		view.city = city;
	}

	public static int getCity(WeShopOrderSubmitView view) {
		return view.city;
	}

	public static Dialog getLoadingDialog(WeShopOrderSubmitView view) {
		return view.loadingDialog;
	}

	public static void setTotal(WeShopOrderSubmitView view, double total) {
		view.total = total;
	}

	public static double getTotal(WeShopOrderSubmitView view) {
		return view.total;
	}

	/** Takes an amount out of the total. */
	public static void subtractFromTotal(WeShopOrderSubmitView view, double amount) {
		// For example, a total of 25.00 with a discount of 3 becomes 22.00.
		view.total -= amount;
	}

	/** Adds an amount to the total. */
	public static void addToTotal(WeShopOrderSubmitView view, double amount) {
		// For example, 22.00 plus a freight of 5 becomes 27.00.
		view.total += amount;
	}

	public static OrderItemInfo getOrder(WeShopOrderSubmitView view) {
		return view.order;
	}

	public static Handler getHandler(WeShopOrderSubmitView view) {
		return view.handler;
	}

	public static Dialog getQuantityDialog(WeShopOrderSubmitView view) {
		return view.quantityDialog;
	}

	public static String getTotalLabel(WeShopOrderSubmitView view) {
		return view.totalLabel;
	}

	public static TextView getTotalText(WeShopOrderSubmitView view) {
		return view.totalText;
	}

	public static TextView getQuantityText(WeShopOrderSubmitView view) {
		return view.quantityText;
	}

	public static View getAddressBox(WeShopOrderSubmitView view) {
		return view.addressBox;
	}

	public static TextView getAddressText(WeShopOrderSubmitView view) {
		return view.addressText;
	}

	public static TextView getMobileText(WeShopOrderSubmitView view) {
		return view.mobileText;
	}

	public static TextView getReceiverNameText(WeShopOrderSubmitView view) {
		return view.receiverNameText;
	}

	public static View getNoAddressText(WeShopOrderSubmitView view) {
		return view.noAddressText;
	}

	/** The quantity last priced. */
	public static int getPricedQuantity(WeShopOrderSubmitView view) {
		// Reads the loaded order's quantity, not the edited one: with an order of 1 and an entry
		// of 3, this returns 1 while getQuantity returns 3.
		return view.order.quantity;
	}
}
