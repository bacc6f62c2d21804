// Stand-in for the WeChat SDK's API handle: only the installed-client check the app makes.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean isWXAppInstalled();
}
