package cn.ralrotra.push;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import org.json.JSONObject;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.ralrotra.client795790.R;
import unnamed.AppConfig;
import unnamed.AppUtil;

/**
 * The socket push: keeps a connection to the push server (push_host, push_port) for the stored
 * login and hands each message on to BootReceiver as the push broadcast with its six extras.
 * The protocol is lines of UTF-8: the login string once on connecting, then one JSON message per
 * line from the server.
 */
public class TuisongService extends Service {

	/**
	 * Written by onDestroy on the main thread and read by the listener thread.
	 */
	private volatile boolean running;

	/**
	 * Closing this from onDestroy makes the listener's blocked read throw, so the loop can see
	 * running is false.
	 */
	private volatile Socket socket;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppUtil.log("TuisongService", "service create");
		running = true;
		new Thread() {
			public void run() {
				listen();
			}
		}.start();
	}

	@Override
	public void onDestroy() {
		AppUtil.log("TuisongService", "onDestroy");
		running = false;
		try {
			if (socket != null)
				socket.close();
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	/** Connects, and connects again a while after the connection is lost, until destroyed. */
	private void listen() {
		while (running) {
			try {
				// A port that does not parse throws, and that is retried every 30 s like a lost
				// connection.
				socket = new Socket(getString(R.string.push_host), Integer.parseInt(getString(R.string.push_port)));
				OutputStream out = socket.getOutputStream();
				out.write((AppConfig.loginString + "\n").getBytes("UTF-8"));
				out.flush();
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
				String line;
				while ((line = in.readLine()) != null) {
					// A line that is not JSON drops the connection. Missing keys read as 0 or "".
					JSONObject message = new JSONObject(line);
					Intent intent = new Intent("android.cn.zhui.push" + getString(R.string.push_action_suffix));
					intent.putExtra("SCID", message.optInt("SCID"));
					intent.putExtra("SoftID", message.optInt("SoftID"));
					intent.putExtra("NewLastID", message.optLong("NewLastID"));
					intent.putExtra("NewContent", message.optString("NewContent"));
					intent.putExtra("ZhuiType", message.optInt("ZhuiType"));
					intent.putExtra("ZhuiID", message.optInt("ZhuiID"));
					sendBroadcast(intent);
				}
				socket.close();
			} catch (Exception e) {
				AppUtil.log("TuisongService", "push connection: " + e);
			}
			try {
				// 30 s between attempts, also after the server closes cleanly.
				if (running)
					Thread.sleep(30000);
			} catch (InterruptedException e) {
			}
		}
	}
}
