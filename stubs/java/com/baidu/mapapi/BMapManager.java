// Stand-in for the Baidu map SDK's manager: init keeps the listener; the key is not checked and
// the listener is never called by the stand-in itself.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}

	/** The listener given to init, or null; a test may call it to simulate an SDK report. */
	public MKGeneralListener getGeneralListener() {
		return listener;
	}
}
