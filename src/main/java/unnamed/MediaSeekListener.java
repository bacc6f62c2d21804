/*
 * Seek bar listener that moves playback when the user drags the bar; changes made from code, such
 * as by the progress updater, are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client795790.MediaPlayerActivity;

public final class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;
    public MediaSeekListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }
    public final void onStopTrackingTouch(SeekBar seekBar) {}
    public final void onStartTrackingTouch(SeekBar seekBar) {}
    public final void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        if (fromUser) {
            // Maps bar position to milliseconds: progress 25 of max 100 on a 200000 ms track seeks
            // to 50000 ms; multiplying by 1.0 keeps the division from truncating to zero.
            MediaPlayerActivity.getPlayer(activity).seekTo(
                (int)((progress * 1.0/seekBar.getMax())
                    * MediaPlayerActivity.getPlayer(activity).getDuration()));
            seekBar.setProgress(progress);
        }
    }
}
