/*
 * Runs an ad result's action through ActionHandler, using the owning thread's activity and
 * callback, whenever it is run.
 */
package unnamed;

final class AdDisplayRunnable implements Runnable {
	private ActionResultThread owner;
	private ActionResult ad;

	AdDisplayRunnable(ActionResultThread owner, ActionResult ad) {
		this.owner = owner;
		this.ad = ad;
	}

	public final void run() {
		ActionHandler.performAction(this.owner.activity, this.ad.action, this.owner.callback);
	}
}
