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
import unnamed.DialogDismissListener2;
import unnamed.HttpRequester;
import unnamed.LoadingDialog;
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

	private BaseActivity a;

	/** The order. */
	private OrderItemInfo e;

	private Dialog c;

	private PriceResult f;

	/** The chosen address's id; 0 for none. */
	private long g;

	private final Handler i = new Handler(Looper.getMainLooper());

	/** The quantity dialog. */
	private Dialog j;

	/** The quantity entered and whether it changed since the last price. */
	private int k;

	private boolean l;

	/** The discount and the freight. */
	private double m;

	private double n;

	private String o;

	/** The total. */
	private double p;

	private TextView q;

	private TextView r;

	private LinearLayout s;

	private TextView t;

	private TextView u;

	private TextView v;

	private TextView w;

	/** The chosen address's city. */
	private int x;

	public WeShopOrderSubmitView(Context context) {
		super(context);
	}

	/** Loads the order the action names (item SourceID, its ActionParam) and shows it. */
	public void a(final BaseActivity activity, final ActionItem item) {
		a = activity;
		activity.setHeaderTitle(activity.getString(R.string.order_confirm_title), null);
		c = LoadingDialog.create(activity);
		j = new Dialog(activity);
		o = activity.getString(R.string.order_total_label);
		c.show();
		new Thread(new Runnable() {
			public void run() {
				try {
					final OrderItemInfo order = new OrderItemInfo(HttpRequester.request(activity,
							AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderConfirm."
									+ AppConfig.pageExtension + "?itemId=" + item.sourceId + "&"
									+ item.actionParam + AppConfig.getCommonParams(activity), 0,
							true, false));
					i.post(new Runnable() {
						public void run() {
							if (order.status.success)
								show(order);
							else
								a(WeShopOrderSubmitView.this, activity, order.status.message);
						}
					});
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				c.dismiss();
			}
		}).start();
	}

	private void show(OrderItemInfo order) {
		e = order;
		k = order.g;
		p = Double.parseDouble(order.d.b) * order.g;
		int pad = DensityUtil.dipToPx(a, 8);
		LinearLayout column = new LinearLayout(a);
		column.setOrientation(LinearLayout.VERTICAL);
		column.setPadding(pad, pad, pad, pad);
		addView(column);
		TextView title = new TextView(a);
		title.setText(order.h);
		title.setTextSize(18);
		column.addView(title);
		TextView price = new TextView(a);
		price.setText(order.d.a());
		column.addView(price);
		r = new TextView(a);
		r.setText(String.valueOf(k));
		r.setPadding(0, pad, 0, pad);
		r.setOnClickListener(new OrderSubmitHolder(this));
		column.addView(r);
		ReceiverPickClickListener pick = new ReceiverPickClickListener(this);
		s = new LinearLayout(a);
		s.setOrientation(LinearLayout.VERTICAL);
		s.setVisibility(View.GONE);
		s.setOnClickListener(pick);
		t = new TextView(a);
		u = new TextView(a);
		v = new TextView(a);
		s.addView(v);
		s.addView(u);
		s.addView(t);
		column.addView(s);
		w = new TextView(a);
		w.setText(R.string.order_no_address);
		w.setPadding(0, pad, 0, pad);
		w.setOnClickListener(pick);
		column.addView(w);
		q = new TextView(a);
		q.setText(o + String.format("%.2f", p));
		q.setTextSize(18);
		column.addView(q);
		a.register(new ReceiverResultListener(this));
	}

	public static BaseActivity a(WeShopOrderSubmitView view) {
		return view.a;
	}

	public static void a(WeShopOrderSubmitView view, PriceResult result) {
		view.f = result;
	}

	/** Shows a message in a dialog. */
	public static void a(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.notice).setTitle(R.string.notice)
				.setMessage(message)
				.setNeutralButton(R.string.submit, new DialogDismissListener2(view)).show();
	}

	public static void a(WeShopOrderSubmitView view, int quantity) {
		view.k = quantity;
	}

	public static int k(WeShopOrderSubmitView view) {
		return view.k;
	}

	public static void a(WeShopOrderSubmitView view, boolean changed) {
		view.l = changed;
	}

	public static boolean l(WeShopOrderSubmitView view) {
		return view.l;
	}

	public static void a(WeShopOrderSubmitView view, long receiverId) {
		view.g = receiverId;
	}

	public static long g(WeShopOrderSubmitView view) {
		return view.g;
	}

	public static void a(WeShopOrderSubmitView view, double freight) {
		view.n = freight;
	}

	public static double n(WeShopOrderSubmitView view) {
		return view.n;
	}

	public static void b(WeShopOrderSubmitView view, double discount) {
		view.m = discount;
	}

	public static double m(WeShopOrderSubmitView view) {
		return view.m;
	}

	public static void b(WeShopOrderSubmitView view, int city) {
		view.x = city;
	}

	public static int x(WeShopOrderSubmitView view) {
		return view.x;
	}

	public static OrderItemInfo b(WeShopOrderSubmitView view) {
		return view.e;
	}

	public static Dialog c(WeShopOrderSubmitView view) {
		return view.c;
	}

	public static void c(WeShopOrderSubmitView view, double total) {
		view.p = total;
	}

	public static double p(WeShopOrderSubmitView view) {
		return view.p;
	}

	/** Takes an amount out of the total. */
	public static void d(WeShopOrderSubmitView view, double amount) {
		view.p -= amount;
	}

	/** Adds an amount to the total. */
	public static void e(WeShopOrderSubmitView view, double amount) {
		view.p += amount;
	}

	public static OrderItemInfo e(WeShopOrderSubmitView view) {
		return view.e;
	}

	public static Handler i(WeShopOrderSubmitView view) {
		return view.i;
	}

	public static Dialog j(WeShopOrderSubmitView view) {
		return view.j;
	}

	public static String o(WeShopOrderSubmitView view) {
		return view.o;
	}

	public static TextView q(WeShopOrderSubmitView view) {
		return view.q;
	}

	public static TextView r(WeShopOrderSubmitView view) {
		return view.r;
	}

	public static View s(WeShopOrderSubmitView view) {
		return view.s;
	}

	public static TextView t(WeShopOrderSubmitView view) {
		return view.t;
	}

	public static TextView u(WeShopOrderSubmitView view) {
		return view.u;
	}

	public static TextView v(WeShopOrderSubmitView view) {
		return view.v;
	}

	public static View w(WeShopOrderSubmitView view) {
		return view.w;
	}

	/** The quantity last priced. */
	public static int y(WeShopOrderSubmitView view) {
		return view.e.g;
	}
}
