/*
 * Handles a choice from an action dialog built from a ListData result. An index below the action
 * count runs that action, and the index just past them restarts content loading on a new thread
 * unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client795790.view.ContentShowView;

public final class ActionChoiceListener implements DialogInterface.OnClickListener {
	private ContentShowView contentView;
	private ListData info;
	private Context context;
	private CharSequence[] items;

	public ActionChoiceListener(ContentShowView contentView, ListData info, Context context, CharSequence[] items) {
		this.contentView = contentView;
		this.info = info;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 3 actions, which 0 to 2 runs that action, which 3 retries when noRetry is
		// false, and any other index does nothing.
		if(which < this.info.actions.size()) {
			ActionHandler.performAction(this.context, (ActionItem)this.info.actions.get(which), null);
		} else if(which == this.info.actions.size() && !this.info.noRetry) {
			(new Thread(this.contentView.loadContent)).start();
		} else {

		}

	}
}
