// Stand-in for the NdAnalytics SDK: sessions are accepted and nothing is recorded or sent.
package com.nd.analytics;

import android.content.Context;

public final class NdAnalytics {
	private NdAnalytics() {
	}

	public static void onStartSession(Context context) {
	}

	public static void onStopSession(Context context) {
	}
}
