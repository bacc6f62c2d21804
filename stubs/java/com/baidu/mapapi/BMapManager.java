// Stand-in for the Baidu map SDK's manager: init keeps the key and the listener; nothing is
// checked and the listener is never called by the stand-in itself.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private String key;
	private MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.key = key;
		this.listener = listener;
		return true;
	}

	public String getKey() {
		return key;
	}

	/** The listener given to init, or null; a test may call it to simulate an SDK report. */
	public MKGeneralListener getGeneralListener() {
		return listener;
	}
}
