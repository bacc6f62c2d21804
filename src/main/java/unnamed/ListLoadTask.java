package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.component.LayoutRelative;
import cn.ralrotra.client795790.view.CListFullView;
import cn.ralrotra.client795790.view.CListGMapView;
import cn.ralrotra.client795790.view.CListGalleryView;
import cn.ralrotra.client795790.view.CListGridImgTxtView;
import cn.ralrotra.client795790.view.CListGridView;
import cn.ralrotra.client795790.view.CListMapView;
import cn.ralrotra.client795790.view.CListView;
import cn.ralrotra.client795790.view.CShakeView;

/**
 * Loads the first page of a list off the UI thread, then either opens it in a new activity or adds
 * a view for it to the given layout. The loading dialog is shown from the constructor and
 * dismissed when the result arrives.
 */
public final class ListLoadTask extends AsyncTask {
	private String keyword;

	private Context context;

	private ActionItem actionItem;

	private int mode;

	private ListResult listInfo;

	private Intent intent;

	private InnerItem innerItem;

	private LayoutRelative listLayout;

	private LoadingDialog loadingDialog;

	private RelativeLayout.LayoutParams layoutParams;

	@Override
	protected final Object doInBackground(Object arg0[]) {
		return fetchList();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		// The result is the same object as listInfo, because fetchList stores into the field
		// before returning it.
		ListResult result = (ListResult) obj;
		if (listInfo != null) {
			// A successful status with no entries and no grid items is handled like a failure, so
			// its message is shown instead of an empty list.
			if (listInfo.status.success
					&& (listInfo.entries.size() > 0 || listInfo.gridItems.size() > 0)) {
				// Mode 0 starts a plain activity and mode 1 starts one for a result with request
				// code 60234. A negative mode builds the view inline in listLayout. Any other
				// non-negative mode builds the intent but starts nothing.
				if (mode >= 0) {
					if (context.getString(R.string.map_list_enabled).equals("1")
							&& actionItem.listStyle == 10
							&& context.getString(R.string.map_list_mode).equals("2")) {
						intent = new Intent(context, CListGMapView.class);
					} else {
						intent = new Intent(context, BaseActivity.class);
					}
					intent.putExtra("ListInfo", listInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// With NO_HISTORY the opened list leaves the back stack once the user navigates
					// away.
					if (!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (mode == 0)
						context.startActivity(intent);
					else if (mode == 1)
						((Activity) context).startActivityForResult(
								intent, 60234);
				} else if (actionItem.listStyle == 10
						&& context.getString(R.string.map_list_enabled).equals("1")
						&& context.getString(R.string.map_list_mode).equals("2")) {
					// Style 10 opens CListGMapView in a new activity only when both string
					// resources match. Otherwise it is added inline like the other styles.
					Intent gmapIntent = new Intent(context,
							CListGMapView.class);
					gmapIntent.putExtra("ListInfo", listInfo);
					gmapIntent.putExtra("ActionItem",
							actionItem);
					gmapIntent.putExtra("ZID", actionItem.zid);
					gmapIntent.putExtra("ActionID",
							actionItem.actionId);
					gmapIntent.putExtra("SourceID",
							actionItem.sourceId);
					gmapIntent.putExtra("ActionParam",
							actionItem.actionParam);
					gmapIntent.putExtra("InnerItem", innerItem);
					context.startActivity(gmapIntent);
				} else {
					// The inline branch casts context to BaseActivity, so the task must be
					// created from one.
					listLayout.addView(createListView(context, actionItem,
							listInfo, layoutParams));
				}
			} else {
				ActionHandler.showMessage((Activity) context, listInfo.status.message, listInfo.status);
			}
		} else {
			// A null listInfo means loadList threw or returned null, so a generic resource message
			// is shown with no status.
			ActionHandler.showMessage((Activity) context, context
					.getString(R.string.load_failed), null);
		}
		// The dialog is dismissed on every path, including failure and the case where no activity
		// is started.
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}

	/**
	 * The view of the list's style, built in the context, given the layout parameters and set up
	 * with the action and the list; the caller adds it. The list style selects the view. Styles 5
	 * and 6 and any unlisted style use CListView. Style 10 is CListMapView when the string
	 * resource map_list_enabled is "1" and a plain list otherwise (ListLoadTask opens
	 * CListGMapView for it itself first when map_list_mode is "2"). Context is cast to
	 * BaseActivity for the setup, so it must be one.
	 */
	public static View createListView(Context context, ActionItem actionItem,
			ListResult listInfo, ViewGroup.LayoutParams layoutParams) {
		switch (actionItem.listStyle) {
		case 1:
			CListGridView gv = new CListGridView(context);
			gv.setLayoutParams(layoutParams);
			gv.setup((BaseActivity) context, actionItem, listInfo);
			return gv;

		case 2:
			CListGalleryView gal = new CListGalleryView(context);
			gal.setLayoutParams(layoutParams);
			gal.setup((BaseActivity) context, actionItem, listInfo);
			return gal;

		case 3:
			CListGridImgTxtView imgv = new CListGridImgTxtView(
					context);
			imgv.setLayoutParams(layoutParams);
			imgv.setup((BaseActivity) context, actionItem, listInfo);
			return imgv;

		case 4:
			CListFullView fullview = new CListFullView(context);
			fullview.setLayoutParams(layoutParams);
			fullview.setup((BaseActivity) context, actionItem,
					listInfo);
			return fullview;

		case 10:
			if (context.getString(R.string.map_list_enabled).equals("1")) {
				CListMapView ms = new CListMapView(context);
				ms.setLayoutParams(layoutParams);
				ms.setup((BaseActivity) context, listInfo);
				return ms;
			}
			break;

		// These styles get a shake view, which is set up from the action alone and never
		// receives the loaded list.
		case 11:
		case 12:
		case 18:
		case 19:
			CShakeView shake = new CShakeView(context);
			shake.setLayoutParams(layoutParams);
			shake.setup((BaseActivity) context, actionItem);
			return shake;
		}
		CListView listAction = new CListView(context);
		listAction.setLayoutParams(layoutParams);
		listAction.setup((BaseActivity) context, actionItem, listInfo);
		return listAction;
	}

	public ListLoadTask(Context context, ActionItem acInfo, String keyword,
			int mode, InnerItem innerItem, LayoutRelative listLayout,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = acInfo;
		this.mode = mode;
		this.innerItem = innerItem;
		this.listLayout = listLayout;
		this.layoutParams = layoutParams;
		this.keyword = keyword;
		// Creating the task shows the dialog right away, so it must be constructed on the UI
		// thread.
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	/**
	 * Loads page 1 with 0 and false as the remaining arguments. Any exception is only logged and
	 * leaves listInfo null, which onPostExecute reports as a load failure.
	 */
	private ListResult fetchList() {
		try {
			listInfo = AppUtil.loadList(context, actionItem, keyword, 1,
					0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listInfo;
	}
}
