/*
 * Scheduled once a second by MediaPreparedListener; each tick posts a ProgressUpdateTask to the
 * activity's handler instead of touching views from the scheduler thread.
 */
package unnamed;

import cn.ralrotra.client795790.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
	final MediaPreparedListener owner;
	ProgressTimerTask( MediaPreparedListener owner ) {
	    this.owner = owner;
	}
	public final void run() {
        MediaPlayerActivity.getHandler(owner.activity).post(
            new ProgressUpdateTask(this));
	}
}
