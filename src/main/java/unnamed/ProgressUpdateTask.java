/*
 * Refreshes the time label and seek bar from the player's position, and only while the player is
 * playing, so a paused player leaves both as they were.
 */
package unnamed;

import cn.ralrotra.client795790.MediaPlayerActivity;

final class ProgressUpdateTask implements Runnable {
    private ProgressTimerTask owner;
    ProgressUpdateTask(ProgressTimerTask owner) {
        this.owner = owner;
    }
    public final void run() {
        if (MediaPlayerActivity.getPlayer(owner.owner.activity).isPlaying()) {
            float currentPosition = MediaPlayerActivity.getPlayer(
                owner.owner.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(
                owner.owner.activity).getDuration();
            MediaPlayerActivity.getTimeText(owner.owner.activity).setText(
                MediaPlayerActivity.formatTime((int)currentPosition) + " / "
                + MediaPlayerActivity.formatTime(duration));
            // Position is a float so the division keeps its fraction: 30000 of 120000 ms on a bar
            // with max 1000 gives progress 250.
            MediaPlayerActivity.getSeekBar(owner.owner.activity).setProgress(
                (int)((currentPosition/duration)
                    * MediaPlayerActivity.getSeekBar(owner.owner.activity).getMax()));
        }
    }
}
