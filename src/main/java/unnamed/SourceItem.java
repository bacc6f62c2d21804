package unnamed;

import java.io.Serializable;

/**
 * A picture of a multi-image block: the id the image dialog shows ("SourceID").
 */
public final class SourceItem implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The id as the server gave it; it is neither parsed nor checked.
	 */
	public String id;

	public SourceItem(String id) {
		this.id = id;
	}
}
