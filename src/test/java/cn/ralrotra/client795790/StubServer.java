package cn.ralrotra.client795790;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;

import org.robolectric.shadows.ShadowLooper;

/**
 * Starts stubs/server/server.js once for the test run, stops it when the JVM exits, and waits
 * for what runs on the app's threads.
 */
public final class StubServer {

	public static final int PORT = 18795;

	private static Process process;

	private StubServer() {
	}

	/** Starts the server if it is not running yet and puts its state back as at start. */
	public static synchronized void start() throws Exception {
		if (process == null) {
			process = new ProcessBuilder("node", "stubs/server/server.js")
					.directory(new File(System.getProperty("user.dir")))
					.redirectErrorStream(true).redirectOutput(new File("target/stub-server.log"))
					.start();
			Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
			long end = System.currentTimeMillis() + 15000;
			while (true) {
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
		c.getResponseCode();
		c.disconnect();
	}

	public interface Condition {
		boolean holds() throws Exception;
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(Condition condition) throws Exception {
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
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}
}
