/*
 * Click handler that toggles the activity's player between playing and paused and swaps the button
 * image to show what the next click will do.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.MediaPlayerActivity;
import cn.ralrotra.client795790.R;

public final class MediaPlayPauseListener implements View.OnClickListener {
    private MediaPlayerActivity activity;
    public MediaPlayPauseListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }
    public final void onClick(View v) {
        if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
            // While playing, the button switches to the play image before pausing so it offers
            // resume; otherwise it shows pause and starts playback.
            MediaPlayerActivity.getPlayButton(activity).setImageResource(
                R.drawable.pic_media_play_button);
            MediaPlayerActivity.getPlayer(activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(
                R.drawable.pic_media_pause_button);
            MediaPlayerActivity.getPlayer(activity).start();
        }
    }
}
