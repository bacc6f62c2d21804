package unnamed;

/**
 * Runs the one action an /action/Result reply returned, passing the thread's callback along.
 */
final class ActionSingleRunnable implements Runnable {

	private ActionResultThread owner;

	private ActionItem item;

	ActionSingleRunnable(ActionResultThread owner, ActionItem item) {
		this.owner = owner;
		this.item = item;
	}

	public final void run() {
		// The thread's callback goes along as the InnerItem to the screen that opens.
		ActionHandler.performAction(owner.activity, item, owner.callback);
	}
}
