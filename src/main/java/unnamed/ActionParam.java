package unnamed;

/**
 * One field of a form that an action posts: its name and the value entered.
 */
public class ActionParam {

	/**
	 * Sent as one form field when runResult is given params.
	 */
	public String name;

	public String value;

	public ActionParam(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
