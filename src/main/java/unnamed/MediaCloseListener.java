/*
 * Click handler that closes the media player screen by finishing its MediaPlayerActivity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.MediaPlayerActivity;

public final class MediaCloseListener implements View.OnClickListener {
    private MediaPlayerActivity activity;
    public MediaCloseListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }
    public final void onClick(View v) {
        activity.finish();
    }
}
