/*
 * Shows a person's posts in a list that is loaded on a worker thread. setup builds the list, shows
 * the loading dialog and starts loadContent. loadContent fetches the posts, dismisses the dialog
 * and posts the outcome to the main-looper handler, which sets the adapter on success or opens the
 * choice dialog otherwise. getLoadContent hands the same runnable to code outside the class.
 */
package cn.ralrotra.client795790.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.ActionItem;
import unnamed.AppUtil;
import unnamed.ListData;
import unnamed.LoadingDialog;
import unnamed.PersonActionChoiceListener;
import unnamed.PersonListAdapter;
import unnamed.PersonResult;

/**
 * A person's posts (the action's SourceID names the person): one row each, a tap running the
 * post's action and its image opening the image dialog. A failed load offers the status's
 * actions, a retry and cancel.
 */
public class PersonDetailPageView extends FrameLayout {

	private BaseActivity activity;

	private ActionItem actionItem;

	private ListView listView;

	private LoadingDialog loadingDialog;

	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Runs on a worker thread. If the load throws, result stays null and the status is a fresh
	 * ListData carrying the load-failed text, so the main-thread step always has a status to
	 * branch on.
	 */
	private Runnable loadContent = new Runnable() {
		public void run() {
			PersonResult result = null;
			ListData status;
			try {
				result = AppUtil.loadPersonPosts(activity, actionItem);
				status = result.status;
			} catch (Exception e) {
				e.printStackTrace();
				status = new ListData(null);
				status.message = activity.getString(R.string.load_failed);
			}
			loadingDialog.dismiss();
			final PersonResult loaded = result;
			final ListData shown = status;
			// The list adapter and the dialog are touched only in this posted runnable, which runs
			// on the main looper's thread.
			handler.post(new Runnable() {
				public void run() {
					if (shown.success)
						listView.setAdapter(new PersonListAdapter(PersonDetailPageView.this, activity, loaded.items));
					else
						showChoices(shown);
				}
			});
		}
	};

	public PersonDetailPageView(Context context) {
		super(context);
	}

	/** Shows the posts of the action's person. */
	public void setup(BaseActivity activity, ActionItem item) {
		// These fields must be set before the thread starts, because loadContent reads activity,
		// actionItem and loadingDialog.
		this.activity = activity;
		actionItem = item;
		activity.setHeaderTitle(item.title, null);
		listView = new ListView(activity);
		addView(listView);
		loadingDialog = LoadingDialog.create(activity);
		loadingDialog.show();
		new Thread(loadContent).start();
	}

	/**
	 * The dialog entries come from the status, with the retry and cancel texts passed in. The
	 * listener gets the same array along with the status.
	 */
	private void showChoices(ListData status) {
		CharSequence[] items = status.choiceTitles(activity.getString(R.string.retry),
				activity.getString(R.string.cancl));
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new PersonActionChoiceListener(this, status, activity, items)).show();
	}

	public static Runnable getLoadContent(PersonDetailPageView view) {
		return view.loadContent;
	}
}
