package cn.ralrotra.client795790;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActionHandler;
import unnamed.ActionItem;

/**
 * Starts stubs/server/server.js once for the test run, stops it when the JVM exits, and waits
 * for what runs on the app's threads. It also holds the helpers the tests share: building
 * screens, finding views, counting and scrolling list rows, waiting for dialogs and reading the
 * action run last.
 */
public final class StubServer {

	/**
	 * start() treats the server as up once this port accepts a connection. The reset request goes
	 * to the same port.
	 */
	public static final int PORT = 18795;

	private static Process process;

	/** The URLs the app has asked for since the server was last started (queries included). */
	public static final List<String> requested = Collections.synchronizedList(new ArrayList<String>());

	/** While set, each connection goes to a closed port, as when the network is down. */
	public static volatile boolean offline;

	/** Connections ask the default proxy selector where to go, with the whole URL. */
	private static final ProxySelector SELECTOR = new ProxySelector() {
		@Override
		public List<Proxy> select(URI uri) {
			// Every URL is recorded before any connection is made, including those made while
			// offline.
			requested.add(uri.toString());
			return Collections.singletonList(offline
					? new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)) : Proxy.NO_PROXY);
		}

		// Nothing is retried or rerouted, so a failed connection surfaces to the app's caller.
		@Override
		public void connectFailed(URI uri, SocketAddress address, IOException e) {
		}
	};

	private StubServer() {
	}

	/** Starts the server if it is not running yet and puts its state back as at start. */
	public static synchronized void start() throws Exception {
		// Only the first call launches node. Later calls just reset the running server.
		if (process == null) {
			process = new ProcessBuilder("node", "stubs/server/server.js")
					.directory(new File(System.getProperty("user.dir")))
					.redirectErrorStream(true).redirectOutput(new File("target/stub-server.log"))
					.start();
			// Ends node when the JVM exits, so no server is left holding the port.
			Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
			// Polls every 100 ms for up to 15 s. It gives up early if node has already exited.
			long end = System.currentTimeMillis() + 15000;
			while (true) {
				// A successful connect means the server is listening. The socket is closed again
				// at once.
				try (Socket s = new Socket("127.0.0.1", PORT)) {
					break;
				} catch (Exception e) {
					if (System.currentTimeMillis() > end || !process.isAlive())
						throw new IllegalStateException("stub server did not start", e);
					Thread.sleep(100);
				}
			}
		}
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/__reset.aspx").openConnection();
		// Reading the response code makes the reset request actually go out and complete before
		// the test goes on.
		c.getResponseCode();
		c.disconnect();
		// The list is cleared after the reset, so the reset's own URL, which the selector may have
		// recorded, is not counted.
		requested.clear();
		// Each test class's sandbox has its own copy of this class; the running one listens.
		ProxySelector.setDefault(SELECTOR);
	}

	/**
	 * A condition may throw, and waitFor passes the exception on.
	 */
	public interface Condition {
		boolean holds() throws Exception;
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(Condition condition) throws Exception {
		// The looper is idled before each check, so posted work runs first. The condition is
		// checked at least once, then every 20 ms. The sleep lets the app's background threads
		// make progress.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (condition.holds())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			Thread.sleep(20);
		}
	}

	/** The intent of the screen the activity starts next, once it has started one. */
	public static Intent started(Activity activity) throws Exception {
		// getNextStartedActivity takes the intent off the queue. The lambda keeps it in the array
		// so it is not lost between the check and the return.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Starts the server and builds a screen to run actions from. */
	public static BaseActivity host() throws Exception {
		start();
		return Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
	}

	/** Builds the screen of the intent. */
	public static BaseActivity screen(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** Runs the action from the activity and builds the screen it starts. */
	public static BaseActivity open(BaseActivity from, ActionItem item) throws Exception {
		ActionHandler.performAction(from, item, null);
		return screen(started(from));
	}

	/** Sets up the screen the activity started, which must be of the class. */
	public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) throws Exception {
		Intent intent = started(from);
		// Fails if the started screen is of another class. An intent without a component would
		// throw here instead.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** The first view of the type under the root, depth first, whose text is the given one (any when null). */
	public static <T extends View> T find(View root, Class<T> type, String text) {
		// When text is not null, the type must be a TextView or a subclass, or the cast fails.
		if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString())))
			return type.cast(root);
		// Depth first in pre-order, so a parent is matched before its children. Views that are not
		// groups have no children to search.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type, text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** The rows of the list's adapter, none while it has no adapter. */
	public static int count(AdapterView<?> list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	/** Scrolls the list to its last row and lays it out, as a fling to the end does. */
	public static void scrollToEnd(AbsListView list) {
		// Measuring at its current size and laying it out in place makes the list build the rows
		// for the new selection now, without waiting for a layout pass.
		list.setSelection(count(list) - 1);
		list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
	}

	/** The latest alert dialog, once one has been shown. */
	public static AlertDialog dialog() throws Exception {
		// A dialog shown earlier in the same test also satisfies this.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The action ActionHandler ran last. */
	public static ActionItem lastAction() throws Exception {
		// The field is private and static, so it is read by reflection with a null instance.
		// Renaming it breaks this only at run time.
		Field last = ActionHandler.class.getDeclaredField("lastAction");
		last.setAccessible(true);
		return (ActionItem) last.get(null);
	}
}
