/*
 * Lists a user's orders on top, a total line in the middle and a shipment timeline below, with the
 * option list and the timeline sharing height 1:2 by weight. setup loads up to 20 orders on a
 * worker thread, maps each to an ActionItem carrying its title and actionParam, and posts the list
 * to updateItems on the main thread. Tapping an option shows the progress dialog and hands on to
 * LogisticSelectClickListener. The static accessors expose the timeline adapter, total view, date
 * parser, dialog and the year, month and day fields.
 */
package cn.ralrotra.client795790.view;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.ActionItem;
import unnamed.AppUtil;
import unnamed.LoadingDialog;
import unnamed.LogisticDismissListener;
import unnamed.LogisticItem;
import unnamed.LogisticSelectClickListener;
import unnamed.OrderData;
import unnamed.OrderListResult;

/**
 * Shipment tracking: the user's orders ({@link ActionItem#userId}) as options; a tap on one
 * queries its shipment and shows the timeline with its day labels and the time in transit.
 */
public class WeShopLogisticView extends LinearLayout {

	private BaseActivity activity;

	private Dialog progressDialog;

	private Handler uiHandler = new Handler(Looper.getMainLooper());

	/**
	 * Parses to minute precision with the default locale. It is shared through getDateParser.
	 */
	private final SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	/**
	 * Year, month and day are plain fields, changed only through the static setters.
	 */
	private int year;

	private int month;

	private int day;

	private ListView optionList;

	private TextView totalView;

	/**
	 * One final adapter for the life of the view; its rows change through setItems.
	 */
	private final TimelineAdapter adapter = new TimelineAdapter();

	public WeShopLogisticView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Loads the user's orders as the options to track. */
	public void setup(final BaseActivity activity, final ActionItem item) {
		this.activity = activity;
		activity.setHeaderTitle(item.title, null);
		// Created here but shown only when an option is tapped.
		progressDialog = LoadingDialog.create(activity);
		optionList = new ListView(activity);
		addView(optionList, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		totalView = new TextView(activity);
		addView(totalView);
		ListView timeline = new ListView(activity);
		timeline.setAdapter(adapter);
		addView(timeline, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2));
		new Thread(new Runnable() {
			public void run() {
				try {
					// The first page of 20 orders for the action's user.
					OrderListResult orders = AppUtil.fetchOrders(activity, item.userId, 1, 20);
					final List<ActionItem> options = new ArrayList<ActionItem>();
					// Each element is cast to OrderData. A ClassCastException, like any failed
					// fetch, is caught below and only logged, so no options are posted.
					for (Object order : orders.orders) {
						ActionItem option = new ActionItem();
						option.title = ((OrderData) order).title;
						option.actionParam = ((OrderData) order).action.actionParam;
						options.add(option);
					}
					uiHandler.post(new Runnable() {
						public void run() {
							// The first load always starts scrolled to the top.
							updateItems(options, 0);
						}
					});
				} catch (Exception e) {
					AppUtil.log("WeShopLogisticView", "orders not loaded: " + e);
				}
			}
		}).start();
	}

	/**
	 * Shows the options (the selected one marked), scrolled to the position; a tap on one shows
	 * the progress dialog and queries it.
	 */
	public void updateItems(final List<ActionItem> items, int position) {
		// A new adapter on every call, so the selected marks are read again from the items.
		optionList.setAdapter(new BaseAdapter() {
			public int getCount() {
				return items.size();
			}

			public Object getItem(int index) {
				return items.get(index);
			}

			public long getItemId(int index) {
				return index;
			}

			public View getView(int index, View convertView, ViewGroup parent) {
				TextView row = new TextView(activity);
				row.setPadding(20, 20, 20, 20);
				row.setText(items.get(index).title);
				// A selected option is shaded light gray, any other is transparent.
				row.setBackgroundColor(items.get(index).selected ? Color.LTGRAY : Color.TRANSPARENT);
				final LogisticSelectClickListener select = new LogisticSelectClickListener(
						WeShopLogisticView.this, items, items.get(index));
				row.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// The dialog is shown before the listener runs, so it is already up while
						// the query is made.
						progressDialog.show();
						select.onClick(v);
					}
				});
				return row;
			}
		});
		// Scrolls the list so that position is in view; the listener's own data decides the
		// marking.
		optionList.setSelection(position);
	}

	/** The timeline: the day label, the time and the place of each step. */
	public static final class TimelineAdapter extends BaseAdapter {

		/**
		 * Starts empty, so getCount is 0 until setItems supplies the steps.
		 */
		private List items = new ArrayList();

		public void setItems(List items) {
			this.items = items;
		}

		public int getCount() {
			return items.size();
		}

		public Object getItem(int index) {
			return items.get(index);
		}

		public long getItemId(int index) {
			return index;
		}

		public View getView(int index, View convertView, ViewGroup parent) {
			LogisticItem item = (LogisticItem) items.get(index);
			TextView row = new TextView(parent.getContext());
			row.setPadding(20, 10, 20, 10);
			// Keeps only the part of the time after its first space. With no space, indexOf gives
			// -1, so substring(0) keeps the whole string.
			row.setText(item.display + "  " + item.time.substring(item.time.indexOf(' ') + 1)
					+ "  " + item.context);
			return row;
		}
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static Dialog getProgressDialog(WeShopLogisticView view) {
		return view.progressDialog;
	}

	public static Handler getUiHandler(WeShopLogisticView view) {
		return view.uiHandler;
	}

	/** Shows an error in a dialog with an OK button. */
	public static void showError(WeShopLogisticView view, BaseActivity activity, String message) {
		// The positive button uses the R.string.submit label, and its click goes to
		// LogisticDismissListener.
		new AlertDialog.Builder(activity).setTitle(R.string.notice).setMessage(message)
				.setPositiveButton(R.string.submit, new LogisticDismissListener(view)).show();
	}

	public static SimpleDateFormat getDateParser(WeShopLogisticView view) {
		return view.dateParser;
	}

	public static int getYear(WeShopLogisticView view) {
		return view.year;
	}

	public static void setYear(WeShopLogisticView view, int year) {
		view.year = year;
	}

	public static int getMonth(WeShopLogisticView view) {
		return view.month;
	}

	public static void setMonth(WeShopLogisticView view, int month) {
		view.month = month;
	}

	public static int getDay(WeShopLogisticView view) {
		return view.day;
	}

	public static void setDay(WeShopLogisticView view, int day) {
		view.day = day;
	}

	public static TimelineAdapter getAdapter(WeShopLogisticView view) {
		return view.adapter;
	}

	public static TextView getTotalView(WeShopLogisticView view) {
		return view.totalView;
	}

	/** The first option in view, kept when the options are shown again. */
	public static int getSelectedPosition(WeShopLogisticView view) {
		// Returns the first visible row, not the marked option. Passing it back to updateItems
		// keeps the scroll place.
		return view.optionList.getFirstVisiblePosition();
	}
}
