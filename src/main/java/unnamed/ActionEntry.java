package unnamed;

/**
 * One entry of an action list: the action it runs when tapped.
 */
public final class ActionEntry {

	/**
	 * ActionEntryAdapter reads its title without a check, so it must not be null.
	 */
	public ActionItem action;

	public ActionEntry(ActionItem action) {
		this.action = action;
	}
}
