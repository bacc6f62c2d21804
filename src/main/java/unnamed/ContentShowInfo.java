package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A page of a content, or of a commodity or weibo detail, as AppUtil.loadContentShow loads it: its
 * status and what the page shows.
 */
public final class ContentShowInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public ListData status;

	public ContentConfig detail;

	public ContentShowInfo(byte[] reply) throws Exception {
		// The reply is read as UTF-8; JSON that does not parse throws out of the constructor.
		JSONObject json = new JSONObject(new String(reply, "UTF-8"));
		status = ListData.of(json);
		// With no "detail" object, ContentConfig receives null.
		detail = new ContentConfig(json.optJSONObject("detail"));
	}
}
