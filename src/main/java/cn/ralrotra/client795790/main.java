package cn.ralrotra.client795790;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.ModuleRequest;
import unnamed.PageLoadTask;

/**
 * The launcher: shows the app's home module page from the server, with the slide-in menu.
 * Home buttons bring it forward; an intent with RELOAD builds the home page again.
 */
public class main extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadHome();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// getIntent returns the newest intent from now on.
		setIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false))
			loadHome();
	}

	private void loadHome() {
		// Cleared first, so a reload does not add a second home page over the old one.
		mainLayout.removeAllViews();
		ActionItem home = new ActionItem(new ModuleRequest("/module/Home." + AppConfig.pageExtension));
		new PageLoadTask(this, home, "", -1, null, mainLayout, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).execute();
	}

	/** Whether the service with this class name is running. */
	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service.
		for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE))
			if (info.service.getClassName().equals(className))
				return true;
		return false;
	}
}
