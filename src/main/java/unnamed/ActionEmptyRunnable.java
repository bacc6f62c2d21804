package unnamed;

/**
 * Shows the message of an /action/Result reply that returned no action.
 */
final class ActionEmptyRunnable implements Runnable {

	private ActionResultThread owner;

	private ActionResult result;

	ActionEmptyRunnable(ActionResultThread owner, ActionResult result) {
		this.owner = owner;
		this.result = result;
	}

	public final void run() {
		// The status gives both the text and the dialog's actions and retry rule.
		ActionHandler.showMessage(owner.activity, result.status.message, result.status);
	}
}
