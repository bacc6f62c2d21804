// Stand-in for the Baidu location SDK's LocationClient: no positioning of its own; a fix handed
// to deliver() reaches the registered listeners while the client is started, on the caller's thread.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<>();
	private boolean started;
	private BDLocation lastLocation;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener))
			listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Re-delivers the last known fix, if any. Returns 0, or 1 when the client is not started. */
	public int requestLocation() {
		if (!started)
			return 1;
		if (lastLocation != null)
			notifyListeners(lastLocation);
		return 0;
	}

	/** Feeds a fix in (as the positioning service would): kept as the last known one, and passed to the listeners if started. */
	public void deliver(BDLocation location) {
		lastLocation = location;
		if (started)
			notifyListeners(location);
	}

	private void notifyListeners(BDLocation location) {
		for (BDLocationListener l : new ArrayList<>(listeners))
			l.onReceiveLocation(location);
	}
}
