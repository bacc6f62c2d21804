package unnamed;

/**
 * Tells that a content could not be loaded: Retry loads it again, Cancel closes the screen.
 */
final class LoadErrorRunnable implements Runnable {
	private LoadContentRunnable owner;
	private Exception exception;

	LoadErrorRunnable(LoadContentRunnable owner, Exception exception) {
		this.owner = owner;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// Passes the owner's progress dialog and loader along, so Retry can run the load again.
		AppUtil.showRetryDialog(owner.contentView.context, exception,
				owner.contentView.progressDialog, owner.contentView.loadContent);
	}
}
