// Stand-in for the Baidu map SDK's general listener: network and licence-check results.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int errorCode);

	void onGetPermissionState(int errorCode);
}
