/*
 * Plays one server clip. onCreate wires the views to the listener classes, then starts preparing
 * the player without blocking. The listeners reach the player, widgets, scheduler and handler
 * through the static getters. onDestroy stops the scheduler and then releases the player.
 */
package cn.ralrotra.client795790;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.AppUtil;
import unnamed.MediaCloseListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;

/**
 * 媒体播放页面: plays the server's clip of the "SourceID" extra through MediaPlayer, with
 * play/pause, a seek bar, the time played and close.
 */
public class MediaPlayerActivity extends Activity {

	/**
	 * One player per screen; it cannot be used after onDestroy releases it.
	 */
	private MediaPlayer player;
	private ImageButton playButton;
	private View loadingView;
	private TextView timeText;
	private TextView titleText;
	private SeekBar seekBar;
	/**
	 * A single background thread that the listeners can reach through getScheduler; onDestroy
	 * shuts it down.
	 */
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	/**
	 * Made during construction on the main thread, so it is tied to the main thread's Looper and
	 * can carry work from the scheduler's thread back to the UI.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.addActivity(this);
		setContentView(R.layout.application_mediaplayer);

		playButton = (ImageButton) findViewById(R.id.media_play);
		loadingView = findViewById(R.id.media_loading);
		timeText = (TextView) findViewById(R.id.media_time);
		titleText = (TextView) findViewById(R.id.media_title);
		seekBar = (SeekBar) findViewById(R.id.media_seek);
		playButton.setOnClickListener(new MediaPlayPauseListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
		seekBar.setOnSeekBarChangeListener(new MediaSeekListener(this));

		player = new MediaPlayer();
		// Set before prepareAsync, so the prepared event cannot arrive before anyone is listening.
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			player.setDataSource(AppUtil.getMediaUrl(this, getIntent().getStringExtra("SourceID")));
			// Returns at once; the prepared listener is called when the clip is ready. If
			// setDataSource throws, preparing never starts, the error is only logged and the
			// screen stays open.
			player.prepareAsync();
		} catch (Exception e) {
			AppUtil.log("MediaPlayerActivity", e.toString());
		}
	}

	@Override
	protected void onDestroy() {
		// 停止播放
		scheduler.shutdownNow();
		player.release();
		super.onDestroy();
	}

	/** Milliseconds as minutes and seconds, e.g. 65000 as "01:05". */
	public static String formatTime(int ms) {
		// Minutes are not wrapped at an hour: 3725000 ms gives 62 minutes and 5 seconds, "62:05".
		return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
	}

	/**
	 * The getters give the listener classes access to this screen's private state.
	 */
	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ImageButton getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeText(MediaPlayerActivity activity) {
		return activity.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity activity) {
		return activity.titleText;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}
}
