package unnamed;

import java.net.URLEncoder;

import android.content.Context;

import cn.ralrotra.client795790.R;

/**
 * Where the server is and what every request carries.
 */
public final class AppConfig {

	/** The extension of the server's pages, as in "/action/Result.aspx". */
	public static String pageExtension = "aspx";

	/** The login string of the signed-in user; empty when nobody is signed in. */
	public static String loginString = "";

	private AppConfig() {
	}

	/** The server's base URL: the item's own base URL when it has one, else the app's server. */
	public static String getBaseUrl(Context context, String baseUrl) {
		// Null and "" both count as no base URL, and the app's server_url is used instead.
		if (baseUrl != null && !baseUrl.equals(""))
			return baseUrl;
		return context.getString(R.string.server_url);
	}

	/** The query tail every request ends with; it starts with "&". */
	public static String getCommonParams(Context context) {
		// A null login string is sent as an empty value, as in "&AppID=<package>&LoginStr=".
		return "&AppID=" + context.getPackageName() + "&LoginStr="
				+ URLEncoder.encode(loginString == null ? "" : loginString);
	}
}
