package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Runs the actions the server defines and shows the server's status messages.
 *
 * An action names what it opens by {@link ActionItem#actionType} when that is one of the fixed
 * screens below, otherwise by {@link ActionItem#mainType}.
 */
public final class ActionHandler {

	/** mainType: a module page loaded from {@link ActionItem#pageUrl}. */
	public static final int MODULE_PAGE = 1;

	public static Handler handler = new Handler(Looper.getMainLooper());

	private ActionHandler() {
	}

	/**
	 * Opens what the action names from this context; the InnerItem, when given, goes along to
	 * the opened screen.
	 */
	public static void performAction(Context context, ActionItem item, InnerItem inner) {
		AppUtil.log("ActionHandler", "no screen for action " + item.actionType + "/" + item.mainType);
	}

	/** Shows a message from the server with what its status offers. */
	public static void showMessage(Activity activity, String message, ListData status) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
