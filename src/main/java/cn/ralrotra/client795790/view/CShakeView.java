/*
 * A shake-for-a-result panel: it inflates its layout into itself and hands itself to a
 * ShakeDetector, so shakes arrive at onShake, which starts a ShakeLoadRunnable on a new thread
 * unless a load is marked as running. setup chooses which of the four panels shows from the
 * action's list style and registers two listeners with the activity. The worker and the UI
 * runnables share the loading flag, result, entry, handler and update runnable through the static
 * accessors. Failures come back through onLoadFailed, which posts the error dialog to the main
 * thread.
 */
package cn.ralrotra.client795790.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.ListEntry;
import unnamed.ListResult;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeListener;
import unnamed.ShakeLoadRunnable;
import unnamed.ShakeStartListener;
import unnamed.ShakeStopListener;
import unnamed.ShakeUpdateRunnable;

/**
 * Shake for a result (list styles 11, 12, 18 and 19): each shake of the device loads the action's
 * list again and shows its first entry as a card (11), a row (12), a banner (18) or an action
 * image (19); tapping it runs the entry's first action. Shakes count from the screen's first
 * resume until it is destroyed.
 */
public class CShakeView extends FrameLayout implements ShakeListener {

	private BaseActivity activity;

	private ActionItem actionItem;

	private int imageSize;

	/**
	 * onLoadFailed clears this on the loading thread and onShake reads it, so volatile makes each
	 * write visible to the next shake check.
	 */
	private volatile boolean loading;

	private ListResult result;

	/**
	 * The entry shown; null until setEntry first stores one.
	 */
	private ListEntry entry;

	/**
	 * Bound to the main looper, so runnables posted from the loading thread touch views on the UI
	 * thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());

	/**
	 * One instance, made with the view and reused for every update rather than created per shake.
	 */
	private final ShakeUpdateRunnable updateRunnable = new ShakeUpdateRunnable(this);

	private final ShakeDetector shakeDetector;

	private final View resultLayout;

	public CShakeView(Context context) {
		super(context);
		// Passing this as the root attaches the layout's children straight into this FrameLayout,
		// so the findViewById calls below and in the getters search them.
		inflate(context, R.layout.shake_view, this);
		resultLayout = findViewById(R.id.shake_result);
		// The view is its own ShakeListener, so each shake the detector reports runs onShake.
		shakeDetector = new ShakeDetector(context, this);
	}

	/** Shows the panel of the action's style and listens for shakes while the activity lives. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		actionItem = item;
		// Converted from 80 dp once here and read by other code through getImageSize.
		imageSize = DensityUtil.dipToPx(activity, 80);
		// At most one panel shows: styles 11, 12, 18 and 19 each pick their own, and any other
		// style leaves all four hidden.
		findViewById(R.id.shake_card).setVisibility(item.listStyle == 11 ? VISIBLE : GONE);
		findViewById(R.id.shake_row).setVisibility(item.listStyle == 12 ? VISIBLE : GONE);
		findViewById(R.id.shake_banner).setVisibility(item.listStyle == 18 ? VISIBLE : GONE);
		findViewById(R.id.shake_action).setVisibility(item.listStyle == 19 ? VISIBLE : GONE);
		activity.setHeaderTitle(item.title, null);
		activity.register(new ShakeStartListener(this));
		activity.register(new ShakeStopListener(this));
	}

	/** A shake loads a result, unless one is loading. */
	@Override
	public void onShake() {
		// A shake while a load is marked as running is dropped, not queued.
		if (!loading)
			new Thread(new ShakeLoadRunnable(this)).start();
	}

	/** Shows the shake-failed dialog; called from the loading thread. */
	public void onLoadFailed() {
		// Cleared before the dialog is posted, so the next shake can load again even while the
		// dialog is open.
		loading = false;
		// Dialogs must be built on the UI thread; posting moves the work off the loading thread.
		uiHandler.post(new ShakeErrorDialogRunnable(this));
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CShakeView view) {
		return view.actionItem;
	}

	public static int getImageSize(CShakeView view) {
		return view.imageSize;
	}

	/** 11 card, 12 row, 18 banner, 19 action image: the action's list style. */
	public static int getEntryType(CShakeView view) {
		// Needs setup to have run first, because actionItem is null until then.
		return view.actionItem.listStyle;
	}

	public static void setLoading(CShakeView view, boolean loading) {
		view.loading = loading;
	}

	public static ListResult getResult(CShakeView view) {
		return view.result;
	}

	public static void setResult(CShakeView view, ListResult result) {
		view.result = result;
	}

	public static ListEntry getEntry(CShakeView view) {
		return view.entry;
	}

	public static void setEntry(CShakeView view, ListEntry entry) {
		view.entry = entry;
	}

	public static Handler getUiHandler(CShakeView view) {
		return view.uiHandler;
	}

	public static ShakeUpdateRunnable getUpdateRunnable(CShakeView view) {
		return view.updateRunnable;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.shakeDetector;
	}

	public static ShakeListener getShakeListener(CShakeView view) {
		// Returns the view itself, the same listener the detector was given.
		return view;
	}

	public static View getResultLayout(CShakeView view) {
		return view.resultLayout;
	}

	public static ImageView getCardImage(CShakeView view) {
		// Each panel getter looks its view up by id on every call; nothing is cached.
		return (ImageView) view.findViewById(R.id.shake_card_image);
	}

	public static TextView getCardTitle(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_card_title);
	}

	public static TextView getCardDistance(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_card_distance);
	}

	public static View getCardLayout(CShakeView view) {
		return view.findViewById(R.id.shake_card);
	}

	public static ImageView getRowIcon(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_row_icon);
	}

	public static TextView getRowLabel(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_row_label);
	}

	public static TextView getRowText(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_row_text);
	}

	public static ImageView getRowImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_row_image);
	}

	public static View getRowLayout(CShakeView view) {
		return view.findViewById(R.id.shake_row);
	}

	public static ImageView getBannerImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_banner_image);
	}

	public static TextView getBannerTitle(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_banner_title);
	}

	public static ImageView getBannerBadge(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_banner_badge);
	}

	public static TextView getBannerText(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_banner_text);
	}

	public static TextView getBannerNote(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_banner_note);
	}

	public static View getBannerLayout(CShakeView view) {
		return view.findViewById(R.id.shake_banner);
	}

	public static ImageView getActionImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_action_image);
	}

	public static View getActionLayout(CShakeView view) {
		return view.findViewById(R.id.shake_action);
	}
}
