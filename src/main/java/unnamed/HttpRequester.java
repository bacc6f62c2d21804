package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Talks to the server over HTTP and returns reply bodies as bytes.
 */
public final class HttpRequester {

	private static final String BOUNDARY = "----ZhuiFormBoundary795790";

	private HttpRequester() {
	}

	/**
	 * Fetches a URL. Mode 1 posts the URL's query as a form instead of a GET. {@code gzip} accepts
	 * a compressed reply; {@code noCache} asks that no cached copy be served.
	 */
	public static byte[] request(Context context, String url, int mode,
			boolean gzip, boolean noCache) throws IOException {
		// Posts only in mode 1 with a "?" after at least one character; otherwise the full URL is
		// fetched with GET.
		boolean post = mode == 1 && url.indexOf('?') > 0;
		HttpURLConnection conn = open(post ? url.substring(0, url.indexOf('?')) : url);
		// Identity encoding asks the server not to compress the reply.
		if (!gzip)
			conn.setRequestProperty("Accept-Encoding", "identity");
		if (noCache) {
			conn.setUseCaches(false);
			conn.setRequestProperty("Cache-Control", "no-cache");
		}
		if (post) {
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// The query is sent unchanged, still URL-encoded, as the form body.
			conn.getOutputStream().write(url.substring(url.indexOf('?') + 1).getBytes("UTF-8"));
		}
		return read(conn);
	}

	/**
	 * Posts the query's fields and the parameters' values as a multipart form to the URL.
	 */
	public static byte[] requestMulti(Context context, String url, String query,
			ActionParam[] params) throws IOException {
		HttpURLConnection conn = open(url);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		DataOutputStream out = new DataOutputStream(conn.getOutputStream());
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			// Pairs without "=" or with an empty name are skipped; names and values are decoded
			// before being written.
			if (eq > 0)
				part(out, java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		for (int i = 0; params != null && i < params.length; i++)
			part(out, params[i].name, params[i].value);
		// The closing boundary, with its trailing "--", ends the form after the last part.
		out.writeBytes("--" + BOUNDARY + "--\r\n");
		out.flush();
		return read(conn);
	}

	/** Downloads an image; null when it cannot be decoded. */
	public static Bitmap fetchBitmap(Context context, String url) throws IOException {
		byte[] data = read(open(url));
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	private static void part(DataOutputStream out, String name, String value) throws IOException {
		out.writeBytes("--" + BOUNDARY + "\r\n");
		out.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n");
		// A null value is sent as an empty field.
		out.write((value == null ? "" : value).getBytes("UTF-8"));
		out.writeBytes("\r\n");
	}

	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// 15 seconds to connect and 30 seconds per read before timing out.
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		return conn;
	}

	private static byte[] read(HttpURLConnection conn) throws IOException {
		try {
			// A status of 400 or more throws with the code and URL; finally still disconnects.
			if (conn.getResponseCode() >= 400)
				throw new IOException("HTTP " + conn.getResponseCode() + " " + conn.getURL());
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			// read returns -1 at end of stream, which ends the loop.
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			in.close();
			return out.toByteArray();
		} finally {
			conn.disconnect();
		}
	}
}
