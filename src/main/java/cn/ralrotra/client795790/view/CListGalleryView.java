package cn.ralrotra.client795790.view;

import java.util.ArrayList;

import org.json.JSONObject;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.LinearLayout;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.AppUtil;
import unnamed.GalleryAdapter;
import unnamed.HttpRequester;
import unnamed.ListData;
import unnamed.ListResult;
import unnamed.LoadingDialog;

/**
 * A server gallery: the list's images side by side, swiped through. A tap on an image sends the
 * request at the image's URL and shows the server's answer.
 */
public class CListGalleryView extends LinearLayout {

	/** The request a tapped image sends. */
	public static final class Request {
		public String requestUrl;
	}

	private BaseActivity activity;

	/** GridItem. */
	private final ArrayList images = new ArrayList();

	private int itemWidth;

	private int itemHeight;

	/** How the request is sent: 1 posts it (as ActionItem.mode). */
	private int mode;

	private final Request pendingRequest = new Request();

	private volatile boolean busy;

	private LoadingDialog dialog;

	/** Sends the pending request, then shows the answer on the UI thread. */
	private final Runnable loader = new Runnable() {
		public void run() {
			ListData status = null;
			try {
				String url = pendingRequest.requestUrl;
				// A path starting with "/" is put after the base URL.
				if (url.startsWith("/"))
					url = AppConfig.getBaseUrl(activity, "") + url;
				// Adds "?" only when the URL has none, then the common parameters.
				url += (url.indexOf('?') < 0 ? "?" : "") + AppConfig.getCommonParams(activity);
				// The answer is read as UTF-8 JSON.
				status = ListData.of(new JSONObject(new String(
						HttpRequester.request(activity, url, mode, true, false), "UTF-8")));
			} catch (Exception e) {
				// Any failure leaves the status null, which is shown as a load failure.
				AppUtil.log("CListGalleryView", String.valueOf(e));
			}
			final ListData answer = status;
			post(new Runnable() {
				public void run() {
					// Cleared on the UI thread, after the request ends whether it worked or not.
					busy = false;
					// The dialog has to be set through setDialog before the loader runs.
					dialog.dismiss();
					if (answer == null)
						ActionHandler.showMessage(activity, activity.getString(R.string.load_failed), null);
					else
						ActionHandler.showMessage(activity, answer.message, answer);
				}
			});
		}
	};

	public CListGalleryView(Context context) {
		super(context);
	}

	/** Shows the images of the list's first page in the activity. */
	public void setup(BaseActivity activity, ActionItem item, ListResult result) {
		this.activity = activity;
		activity.setHeaderTitle(item.title, null);
		// Appends, so a second setup would add to the images already there.
		images.addAll(result.gridItems);
		// A 1080 px wide screen gives 864 × 648 images, four fifths of the width at 4:3.
		itemWidth = activity.screenWidth * 4 / 5;
		itemHeight = itemWidth * 3 / 4;
		Gallery gallery = new Gallery(activity);
		gallery.setAdapter(new GalleryAdapter(this, activity));
		addView(gallery, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public static ArrayList getImages(CListGalleryView view) {
		return view.images;
	}

	public static int getItemWidth(CListGalleryView view) {
		return view.itemWidth;
	}

	public static int getItemHeight(CListGalleryView view) {
		return view.itemHeight;
	}

	public static void setMode(CListGalleryView view, int mode) {
		view.mode = mode;
	}

	public static Request getPendingRequest(CListGalleryView view) {
		return view.pendingRequest;
	}

	public static void setBusy(CListGalleryView view, boolean busy) {
		view.busy = busy;
	}

	public static void setDialog(CListGalleryView view, LoadingDialog dialog) {
		view.dialog = dialog;
	}

	public static LoadingDialog getDialog(CListGalleryView view) {
		return view.dialog;
	}

	public static Runnable getLoader(CListGalleryView view) {
		return view.loader;
	}
}
