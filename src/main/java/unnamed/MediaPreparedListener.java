/*
 * Called when the player is prepared: hides the loading view, shows the time text, sets the title,
 * starts playback and schedules a progress refresh every second on the activity's scheduler.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client795790.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;
	public MediaPreparedListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
    public final void onPrepared(MediaPlayer player) {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleText(activity).setText("film");
        player.start();
        // ProgressTimerTask runs on the scheduler thread and hands each UI update to the
        // activity's handler.
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(
            new ProgressTimerTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
    }
}
