package unnamed;

/**
 * One notice of new content, as the push extras SCID, SoftID, NewLastID, NewContent, ZhuiType and
 * ZhuiID carry it.
 */
public class PushMessage {

	/** The id of the user's follow record that the new content belongs to. */
	public int scid;

	/**
	 * Filled from SoftID; nothing in this class checks or derives it.
	 */
	public int softId;

	/** The id of the newest content; also the notification's id. */
	public long newLastId;

	public String newContent;

	/** What the followed thing is, as an ActionItem mainType. */
	public int zhuiType;

	/** The id of the followed thing, as an ActionItem zid. */
	public int zhuiId;
}
