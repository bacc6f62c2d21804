/*
 * Builds the evaluation form in a RelativeLayout, stacking the message field, the counter, the
 * add-photo button, a hidden photo grid and the submit row with BELOW rules. Input handling lives
 * in listeners created here (text counter, photo picking, submit) and in the result handler and
 * refresh callback registered with the activity. These reach the view's state through the static
 * getters and setters. canSubmit combines the comment length, the uploaded photos and the
 * adapter's upload progress to decide whether sending is allowed.
 */
package cn.ralrotra.client795790.view;

import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.ActionItem;
import unnamed.ActivityResultHandler;
import unnamed.DismissDialogListener;
import unnamed.EvaluationPicAdapter;
import unnamed.PickPhotosClickListener;
import unnamed.RefreshCallback;
import unnamed.SubmitClickListener;
import unnamed.TextCounterWatcher;

/**
 * Finishing an order with an evaluation: a comment of up to 140 characters with its counter,
 * photos picked through the photo picker (action 200007) and uploaded at once, and the submit
 * button, which finishes the order ({@link ActionItem#actionParam} names it) on the server.
 */
public class WeShopEvaluationView extends RelativeLayout {

	private BaseActivity activity;

	private ActionItem item;

	private Handler uiHandler = new Handler(Looper.getMainLooper());

	private InputMethodManager inputMethodManager;

	private EditText messageEdit;

	private TextView counterText;

	private View addPicView;

	private GridView picGrid;

	private View layoutBelowPics;

	/**
	 * Replaced as a whole by setSelectedPics rather than changed in place by this class.
	 */
	private ArrayList<Parcelable> selectedPics = new ArrayList<Parcelable>();

	private EvaluationPicAdapter picAdapter;

	/**
	 * Final raw list, read by canSubmit. When the comment is empty, at least one entry here is
	 * needed to submit.
	 */
	private final ArrayList uploadedPics = new ArrayList();

	/**
	 * After setup it holds the action item as its first entry.
	 */
	private final List coverInfos = new ArrayList();

	public WeShopEvaluationView(Context context) {
		super(context);
	}

	/** Builds the form for the order the action names. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The picker is told which order the photos are for.
		coverInfos.add(item);
		messageEdit = new EditText(activity);
		// Each child gets a generated id so the BELOW rules of later children can refer to it.
		messageEdit.setId(View.generateViewId());
		messageEdit.setMinLines(3);
		messageEdit.addTextChangedListener(new TextCounterWatcher(this));
		addView(messageEdit, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		counterText = new TextView(activity);
		counterText.setId(View.generateViewId());
		// The counter starts at the full allowance: "#" in the string is replaced by 140.
		counterText.setText(activity.getString(R.string.evaluation_chars_left).replace("#", "140"));
		addView(counterText, below(messageEdit.getId()));
		addPicView = new Button(activity);
		addPicView.setId(View.generateViewId());
		((Button) addPicView).setText("+");
		addPicView.setOnClickListener(new PickPhotosClickListener(this));
		addView(addPicView, below(counterText.getId()));
		picGrid = new GridView(activity);
		// The grid uses a fixed resource id instead of a generated one.
		picGrid.setId(R.id.evaluation_pic_grid);
		picGrid.setNumColumns(4);
		// Hidden at first. The grid and the add button share the place just below the counter.
		picGrid.setVisibility(GONE);
		// The grid sits below the counter, the same anchor as the add button, not below the
		// button.
		addView(picGrid, below(counterText.getId()));
		LinearLayout buttons = new LinearLayout(activity);
		Button submit = new Button(activity);
		submit.setText(R.string.submit);
		submit.setOnClickListener(new SubmitClickListener(this, item));
		buttons.addView(submit);
		layoutBelowPics = buttons;
		// The submit row is anchored below the add button, not below the photo grid.
		addView(buttons, below(addPicView.getId()));
		// Registered only after every view exists, because these handlers receive this view.
		activity.register(new ActivityResultHandler(this));
		activity.register(new RefreshCallback(this));
	}

	private static RelativeLayout.LayoutParams below(int id) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Every child gets full width and wrapped height, placed directly under the view with the
		// given id.
		params.addRule(BELOW, id);
		return params;
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopEvaluationView view) {
		return view.uiHandler;
	}

	public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) {
		return view.inputMethodManager;
	}

	/** Shows a message in a dialog with an OK button. */
	public static void showMessageDialog(WeShopEvaluationView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.notice).setMessage(message)
				.setPositiveButton(R.string.submit, new DismissDialogListener(view)).show();
	}

	public static EditText getMessageEdit(WeShopEvaluationView view) {
		return view.messageEdit;
	}

	public static TextView getCounterText(WeShopEvaluationView view) {
		return view.counterText;
	}

	/**
	 * Whether the evaluation can be sent: a comment of at most 140 characters or an uploaded
	 * photo, and no photo still uploading.
	 */
	public static boolean canSubmit(WeShopEvaluationView view) {
		// The length is counted in chars of the current text.
		int length = view.messageEdit.getText().length();
		// Two cases fail here. A length of 141 is over the limit. A length of 0 with no uploaded
		// photo has nothing to send. An empty comment with one uploaded photo goes on to the loop.
		if (length > 140 || (length == 0 && view.uploadedPics.isEmpty()))
			return false;
		// With no adapter the loop is skipped. Otherwise it stops one short of getCount(), so with
		// a count of 3 only positions 0 and 1 are checked.
		for (int i = 0; view.picAdapter != null && i < view.picAdapter.getCount() - 1; i++)
			if (view.picAdapter.getPic(i).uploadProgress != 100)
				return false;
		return true;
	}

	/** The query that names the order ("orderId=.."). */
	public static String getOrderParams(WeShopEvaluationView view) {
		// Returns the action's parameter string unchanged.
		return view.item.actionParam;
	}

	public static ArrayList<Parcelable> getSelectedPics(WeShopEvaluationView view) {
		return view.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView view, ArrayList<Parcelable> pics) {
		view.selectedPics = pics;
	}

	public static EvaluationPicAdapter getPicAdapter(WeShopEvaluationView view) {
		return view.picAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView view, EvaluationPicAdapter adapter) {
		view.picAdapter = adapter;
	}

	public static GridView getPicGrid(WeShopEvaluationView view) {
		return view.picGrid;
	}

	public static View getAddPicView(WeShopEvaluationView view) {
		return view.addPicView;
	}

	public static View getLayoutBelowPics(WeShopEvaluationView view) {
		return view.layoutBelowPics;
	}

	/** The PicLists of the finished uploads. */
	public static ArrayList getUploadedPics(WeShopEvaluationView view) {
		return view.uploadedPics;
	}

	public static List getCoverInfos(WeShopEvaluationView view) {
		return view.coverInfos;
	}

	public static ActionItem getReloadParam(WeShopEvaluationView view) {
		return view.item;
	}

	/** Shows the title of the order's action again (on resume). */
	public static void reload(WeShopEvaluationView view, ActionItem item) {
		// Uses the title of the item passed in, not the stored one.
		view.activity.setHeaderTitle(item.title, null);
	}
}
