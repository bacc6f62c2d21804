// Stand-in for the NdAnalytics SDK: records the session state in memory and sends nothing.
package com.nd.analytics;

import android.content.Context;

public final class NdAnalytics {
	private static boolean sessionStarted;
	private static int startCount;

	private NdAnalytics() {
	}

	public static synchronized void onStartSession(Context context) {
		sessionStarted = true;
		startCount++;
	}

	public static synchronized void onStopSession(Context context) {
		sessionStarted = false;
	}

	/** True between onStartSession and the next onStopSession. */
	public static synchronized boolean isSessionStarted() {
		return sessionStarted;
	}

	/** How many sessions have been started since the process began. */
	public static synchronized int getStartCount() {
		return startCount;
	}
}
