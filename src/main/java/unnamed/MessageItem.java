package unnamed;

import org.json.JSONObject;

/**
 * One message row: the contact's uid ({@link #id}; 0 = a row not shown), the title, text, time
 * ("yyyy-MM-dd HH:mm:ss") and avatar of the message, and how many of the contact's are unread.
 */
public final class MessageItem {

	public long id;

	public String title;

	public String content;

	public String time;

	public String imageUrl;

	public int count;

	public MessageItem(JSONObject json) {
		// A missing id reads as 0, the value that marks a row not shown.
		id = json.optLong("id");
		title = json.optString("title");
		content = json.optString("content");
		time = json.optString("time");
		imageUrl = json.optString("imageUrl");
		// A missing count reads as 0.
		count = json.optInt("count");
	}
}
