package unnamed;

/**
 * An uploaded picture: the id the server gave it.
 */
public final class PicInfo {

	/**
	 * The server's id; empty when the reply row had no picId.
	 */
	public String picId;

	public PicInfo(String picId) {
		this.picId = picId;
	}
}
