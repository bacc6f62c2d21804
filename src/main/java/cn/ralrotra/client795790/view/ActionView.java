package cn.ralrotra.client795790.view;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.ActionClickListener;
import unnamed.ActionEntry;
import unnamed.ActionEntryAdapter;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActionItemLayout;
import unnamed.ActionParam;
import unnamed.ActionViewLoader;
import unnamed.ActionViewUpdater;
import unnamed.AppUtil;
import unnamed.CheckBoxLayout;
import unnamed.ChoiceDialogListener;
import unnamed.ContextCallback;
import unnamed.EditLayout;
import unnamed.FormResult;
import unnamed.ImageClickListener;
import unnamed.ItemRef;
import unnamed.LengthLimitTextWatcher;
import unnamed.ListData;
import unnamed.LoadingDialog;
import unnamed.StringPair;

/**
 * Shows a server form (FormResult) for an action: one row per item, then its actions. An action
 * sends the values of the rows along; the form loads again when a child screen asks its host to
 * reload.
 */
public class ActionView extends ScrollView implements ContextCallback {

	/**
	 * Main looper: the loading thread posts the loaded form through this handler to the UI thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());

	private BaseActivity context;

	private ActionItem actionItem;

	private FormResult data;

	private LoadingDialog progressDialog;

	private Runnable loader = new ActionViewLoader(this);

	private LinearLayout container;

	/** The input view of each row, by the row's index. */
	private SparseArray<View> inputs = new SparseArray<View>();

	/**
	 * While this is false, loadContent only records the request; it is set through setReady.
	 */
	private boolean ready;

	/**
	 * Only the last waiting request is kept; each call overwrites the mode, item and params.
	 */
	private boolean pendingRefresh;

	private int loadMode;

	private ActionItem loadItem;

	private String loadParams;

	public ActionView(Context context) {
		super(context);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		addView(container);
	}

	/**
	 * Shows the form loaded for the item. Mode 0 shows the loading dialog whenever it loads again.
	 */
	public void setup(BaseActivity activity, ActionItem item, FormResult result, int mode) {
		context = activity;
		actionItem = item;
		data = result;
		loadMode = mode;
		progressDialog = LoadingDialog.create(activity);
		// Registers for the activity's reload callback, onCallback.
		activity.register(this);
		// Shows the given form on this thread, with the same runnable posted after each load.
		new ActionViewUpdater(this).run();
	}

	/** A child screen asked for a reload. */
	@Override
	public void onCallback() {
		// Loads again with the mode, item and params of the last load.
		loadContent(loadMode, actionItem, actionItem.actionParam);
	}

	/**
	 * Loads the item's form again with these params and shows it. While a load runs, the last
	 * request waits and runs after it.
	 */
	public void loadContent(int mode, ActionItem item, String params) {
		if (!ready) {
			pendingRefresh = true;
			loadMode = mode;
			loadItem = item;
			loadParams = params;
			return;
		}
		// Further calls wait until the load ends and ready is set again.
		ready = false;
		actionItem = item;
		// The params are stored on the item, so onCallback reuses them.
		item.actionParam = params;
		// Cleared along with the rows, since handleAction looks inputs up by row index.
		inputs.clear();
		container.removeAllViews();
		if (mode == 0)
			progressDialog.show();
		// The form comes back through showResult, on the loading thread.
		new Thread(loader).start();
	}

	/** Offers a failed load's actions, a retry unless the status forbids it, and exit. */
	public void applyResult(ListData result) {
		CharSequence[] items = result.choiceTitles(context.getString(R.string.retry),
				context.getString(R.string.exit_title));
		new AlertDialog.Builder(context).setTitle(result.message)
				.setItems(items, new ChoiceDialogListener(this, result, items)).show();
	}

	/**
	 * Adds the row of an item: a text input counting up to 140 characters, a check box, or a line
	 * of text. Its image, when it has one, opens the image dialog.
	 */
	public static void addItem(ActionView v, LinearLayout container, ItemRef item, int index) {
		ImageView icon = null;
		View row;
		// Type 1 is a text input, type 2 a check box, anything else a line of text.
		if (item.type == 1) {
			EditLayout edit = new EditLayout(v, v.context);
			edit.inputField.setHint(item.title);
			// Added before setText, so the initial value is counted too.
			edit.inputField.addTextChangedListener(new LengthLimitTextWatcher(v, edit));
			edit.inputField.setText(item.value);
			// Outside a status 0 form, whose actions stand in a bar, the input sends the first action.
			if (v.data.status != 0 && v.data.actions.size() > 0) {
				edit.actionButton.setText(((ActionItem) v.data.actions.get(0)).title);
				edit.actionButton.setOnClickListener(new ActionClickListener(v, v.data));
			} else {
				edit.actionButton.setVisibility(GONE);
			}
			icon = edit.iconView;
			// Only inputs and check boxes are stored; handleAction sends a text line's own value.
			v.inputs.put(index, edit.inputField);
			row = edit;
		} else if (item.type == 2) {
			CheckBoxLayout box = new CheckBoxLayout(v, v.context);
			box.checkBox.setText(item.title);
			// Only "1" checks the box; any other value, null included, leaves it unchecked.
			box.checkBox.setChecked("1".equals(item.value));
			v.inputs.put(index, box.checkBox);
			row = box;
		} else {
			ActionItemLayout line = new ActionItemLayout(v, v.context);
			TextView text = new TextView(v.context);
			text.setText(item.title);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.RIGHT_OF, line.iconView.getId());
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			line.leftLayout.addView(text, params);
			line.actionButton.setVisibility(GONE);
			icon = line.iconView;
			row = line;
		}
		// A check box row has no icon; the other rows hide theirs when the item has no source.
		if (icon != null && item.sourceId == null) {
			icon.setVisibility(GONE);
		} else if (icon != null) {
			v.context.imageLoader.loadImage(v.context, AppUtil.getImageUrl(v.context, item.sourceId, 64, 64),
					icon, v.context.defaultImage, 64, 64, null, 0);
			icon.setOnClickListener(new ImageClickListener(v, item));
		}
		container.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
	}

	/** Shows a form of any status but 0: its rows, then its actions as a list to tap. */
	public static void addItems(ActionView v, LinearLayout container, FormResult result) {
		// Row index i is the index handleAction reads the input back by.
		for (int i = 0; i < result.items.size(); i++)
			addItem(v, container, (ItemRef) result.items.get(i), i);
		ArrayList entries = new ArrayList();
		for (Object action : result.actions)
			entries.add(new ActionEntry((ActionItem) action));
		ActionEntryAdapter adapter = new ActionEntryAdapter(v.context, entries);
		// Each view is added to the container, so the actions scroll with the rows.
		for (int i = 0; i < adapter.getCount(); i++)
			container.addView(adapter.getView(i, null, container));
		refreshView(v);
	}

	/** Shows the form from its top. */
	public static void refreshView(ActionView v) {
		v.scrollTo(0, 0);
	}

	/**
	 * Runs the action with the values of the form's rows: an /action/Result action posts them,
	 * any other action is opened as it is.
	 */
	public static void handleAction(ActionView v, Context context, ActionItem action, ArrayList items) {
		// Other actions do not use the form's values.
		if (action.mainType != ActionHandler.ACTION_RESULT) {
			ActionHandler.performAction(context, action, null);
			return;
		}
		ArrayList<ActionParam> values = new ArrayList<ActionParam>();
		for (int i = 0; i < items.size(); i++) {
			ItemRef item = (ItemRef) items.get(i);
			// The items have to be the list the rows were built from, in the same order.
			View input = v.inputs.get(i);
			// Items with an empty name send nothing.
			if (item.name.equals(""))
				continue;
			// A check box sends "1" or "0", an input its text, and a row without an input the
			// item's value.
			String value = input instanceof CheckBox ? (((CheckBox) input).isChecked() ? "1" : "0")
					: input != null ? ((TextView) input).getText().toString() : item.value;
			values.add(new StringPair(v, item.name, value));
		}
		ActionHandler.runResult((Activity) context, action,
				values.toArray(new ActionParam[values.size()]), null);
	}

	/** Posts the loaded form to be shown; called on the loading thread. */
	public static void showResult(ActionView v) {
		// Goes through the main-thread handler, since views may only be changed on the UI thread.
		v.handler.post(new ActionViewUpdater(v));
	}

	public static BaseActivity getContext(ActionView v) {
		return v.context;
	}

	public static ActionItem getActionItem(ActionView v) {
		return v.actionItem;
	}

	public static FormResult getData(ActionView v) {
		return v.data;
	}

	public static void applyFormResult(ActionView v, FormResult data) {
		v.data = data;
	}

	public static LoadingDialog getProgressDialog(ActionView v) {
		return v.progressDialog;
	}

	public static Runnable getLoader(ActionView v) {
		return v.loader;
	}

	public static LinearLayout getContainer(ActionView v) {
		return v.container;
	}

	public static void setReady(ActionView v, boolean ready) {
		v.ready = ready;
	}

	public static boolean isPendingRefresh(ActionView v) {
		return v.pendingRefresh;
	}

	public static void setRefreshing(ActionView v, boolean pending) {
		v.pendingRefresh = pending;
	}

	public static int getLoadMode(ActionView v) {
		return v.loadMode;
	}

	public static ActionItem getLoadItem(ActionView v) {
		return v.loadItem;
	}

	public static String getLoadParams(ActionView v) {
		return v.loadParams;
	}
}
