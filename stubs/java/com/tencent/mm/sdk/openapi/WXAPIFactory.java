// Stand-in for the WeChat SDK's factory: the handle it gives reports that WeChat is not installed.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		// Always reports no client, unlike the SDK, whose handle checks for an installed WeChat.
		return () -> false;
	}
}
