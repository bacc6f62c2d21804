/*
 * Tests the media screens. Each is opened by an ActionItem whose mainType picks the screen: 15
 * image popup, 14 share, 11 album, 12 file list, 13 player. run performs the action from a fresh
 * host and builds the next started activity of the expected class, made visible so its views get
 * laid out; open returns the activity itself. Native graphics make decoded bitmaps report real
 * sizes. The album and file tests write real files to Robolectric's external storage before
 * opening their screens.
 */
package cn.ralrotra.client795790;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.AppUtil;
import unnamed.ViewerControls;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest {

	private BaseActivity host;

	@Before
	public void setUp() throws Exception {
		// A new host per test, so started intents from earlier tests are not seen.
		host = StubServer.host();
	}

	/** Runs an action of the mainType for the source from the host and starts the screen it opens. */
	private <T extends Activity> ActivityController<T> run(int mainType, String sourceId, Class<T> type) throws Exception {
		ActionItem item = new ActionItem();
		item.mainType = mainType;
		item.sourceId = sourceId;
		ActionHandler.performAction(host, item, null);
		// visible() attaches the window, so views get sizes, which coordinate taps and the seek
		// bar need.
		return StubServer.next(host, type).visible();
	}

	private <T extends Activity> T open(int mainType, String sourceId, Class<T> type) throws Exception {
		return run(mainType, sourceId, type).get();
	}

	private static void tap(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void popupLoadsTheImageAtFourFifthsOfTheScreenAndATapOutsideClosesIt() throws Exception {
		ImageViewDialogActivity popup = open(15, "logo", ImageViewDialogActivity.class);
		// Integer arithmetic on four fifths of the display; for example, a 480 by 800 display
		// gives 384 by 640.
		int w = popup.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		int h = popup.getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
		ImageView image = (ImageView) popup.findViewById(R.id.image_id);
		StubServer.waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == w);
		assertEquals(h, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
		assertFalse(popup.isFinishing());
		// A tap at (1, 1), outside the image, finishes the popup.
		tap(popup.getWindow().getDecorView(), 1, 1);
		assertTrue(popup.isFinishing());
	}

	@Test
	public void viewerShowsTheImageTogglesItsControlsGoesHomeAndShares() throws Exception {
		ImageViewDialogActivity popup = open(15, "logo", ImageViewDialogActivity.class);
		// The close button finishes the popup and opens the viewer, whose WebView loads the image
		// URL built with 0 for both sizes.
		popup.findViewById(R.id.image_id_close).performClick();
		assertTrue(popup.isFinishing());
		ImageViewerActivity viewer = StubServer.next(popup, ImageViewerActivity.class).visible().get();
		WebView web = (WebView) viewer.findViewById(R.id.viewer_webview);
		assertEquals(AppUtil.getImageUrl(viewer, "logo", 0, 0), shadowOf(web).getLastLoadedUrl());

		ViewerControls controls = viewer.controls;
		// The menu button shows the controls, and a tap on the page hides them again.
		viewer.findViewById(R.id.viewer_menu).performClick();
		assertEquals(View.VISIBLE, controls.getVisibility());
		tap(web, 10, 10);
		assertEquals(View.GONE, controls.getVisibility());

		viewer.findViewById(R.id.viewer_menu).performClick();
		// The controls hold two buttons: the first starts main with CLEAR_TOP, and the second
		// shares, ending in a confirmation toast.
		StubServer.waitFor(() -> controls.getChildCount() == 2);
		controls.getChildAt(0).performClick();
		Intent home = shadowOf(viewer).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		controls.getChildAt(1).performClick();
		StubServer.waitFor(() -> "Shared to the app's own feed".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aShareRowSharesTheItemAndAWeChatRowSaysWeChatIsMissing() throws Exception {
		ShareActivity share = open(14, "logo", ShareActivity.class);
		ListView list = (ListView) share.findViewById(R.id.share_list);
		// Row 2 shares to Sina Weibo. The stub server's reply appears in a new dialog, and the
		// share's own dialog has been dismissed by then.
		list.performItemClick(list.getChildAt(2), 2, 2);
		assertEquals("Shared to Sina Weibo", shadowOf(StubServer.dialog()).getMessage());
		assertFalse(ShareActivity.getDialog(share).isShowing());

		// Clearing the recorded dialogs ensures the next lookup sees only the WeChat row's dialog.
		ShadowAlertDialog.reset();
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals(share.getString(R.string.WxNotInstalled),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void aShareTheServerRefusesShowsTheServerMessage() throws Exception {
		// With an empty source id, the server refuses row 3's share, and its message is shown as
		// given.
		ShareActivity share = open(14, "", ShareActivity.class);
		ListView list = (ListView) share.findViewById(R.id.share_list);
		list.performItemClick(list.getChildAt(3), 3, 3);
		assertEquals("Nothing to share", shadowOf(StubServer.dialog()).getMessage());
	}

	private static void picture(File file) throws Exception {
		file.getParentFile().mkdirs();
		// Writes an 8 by 8 PNG, after creating any missing parent directories.
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void albumPagesItsImagesBySwipingAndTheTitleFollows() throws Exception {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		picture(new File(dir, "a.png"));
		picture(new File(dir, "b.png"));
		// The album lists the two pictures written above, showing a.png first with its name as the
		// title.
		AlbumActivity album = open(11, null, AlbumActivity.class);
		Gallery gallery = (Gallery) album.mainLayout.getChildAt(0);
		StubServer.waitFor(() -> "a.png".equals(album.titleText.getText().toString()));
		assertTrue(((ImageView) gallery.getSelectedView()).getDrawable() instanceof BitmapDrawable);
		long t = SystemClock.uptimeMillis();
		// A leftward fling at -20000 px/s moves the gallery to the next image.
		gallery.onFling(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0),
				MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 20, 100, 0), -20000, 0);
		// The fling's animation posts itself each frame: run it frame by frame.
		for (int i = 0; i < 300 && !"b.png".equals(album.titleText.getText().toString()); i++) {
			// Moves the clock on about one frame (16 ms) before running the next posted task, for
			// at most 300 frames.
			SystemClock.sleep(16);
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertEquals("b.png", album.titleText.getText().toString());
		assertEquals(1, gallery.getSelectedItemPosition());
	}

	@Test
	public void fileListShowsThePathAndOneRowPerFileAndARowOpensItsDirectory() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		File docs = new File(root, "docs");
		docs.mkdirs();
		new File(docs, "x.txt").createNewFile();
		FileListActivity files = open(12, null, FileListActivity.class);
		assertEquals(root.getPath(), files.titleText.getText().toString());
		// The list has one row besides the root's entries. Inside docs that extra row is row 0,
		// and clicking it leads back to the root.
		assertEquals(1 + root.listFiles().length, files.listView.getAdapter().getCount());
		// getItems holds paths, so the docs row index comes from its path. The wait makes sure
		// that row's view exists before it is clicked.
		int row = FileListActivity.getItems(files).indexOf(docs.getPath());
		StubServer.waitFor(() -> files.listView.getChildCount() > row);
		files.listView.getChildAt(row).performClick();
		assertEquals(docs.getPath(), files.titleText.getText().toString());
		assertEquals(2, files.listView.getAdapter().getCount());
		assertEquals(new File(docs, "x.txt").getPath(), files.listView.getAdapter().getItem(1));
		StubServer.waitFor(() -> files.listView.getChildCount() == 2);
		files.listView.getChildAt(0).performClick();
		assertEquals(root.getPath(), files.titleText.getText().toString());
	}

	@Test
	public void mediaPlaysPausesSeeksShowsItsTimeAndCloseStopsIt() throws Exception {
		// Registers the stream URL with a 10,000 ms duration and no preparation delay, so the
		// player can prepare and start at once.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppUtil.getMediaUrl(host, "intro")),
				new ShadowMediaPlayer.MediaInfo(10000, 0));
		ActivityController<MediaPlayerActivity> screen = run(13, "intro", MediaPlayerActivity.class);
		MediaPlayerActivity media = screen.get();
		MediaPlayer player = MediaPlayerActivity.getPlayer(media);
		StubServer.waitFor(player::isPlaying);
		TextView time = (TextView) media.findViewById(R.id.media_time);
		// Advancing the main looper 3 seconds moves playback to 3000 ms, shown as "00:03 / 00:10".
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		StubServer.waitFor(() -> "00:03 / 00:10".equals(time.getText().toString()));

		// The play button toggles between pause and resume.
		media.findViewById(R.id.media_play).performClick();
		assertFalse(player.isPlaying());
		media.findViewById(R.id.media_play).performClick();
		assertTrue(player.isPlaying());

		SeekBar seek = (SeekBar) media.findViewById(R.id.media_seek);
		// A tap at the middle of the seek bar sets progress to 50 of 100, which seeks to about
		// 5000 of the 10,000 ms.
		tap(seek, seek.getWidth() / 2f, seek.getHeight() / 2f);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(50, seek.getProgress());
		assertEquals(5000, player.getCurrentPosition(), 100);

		// Close finishes the screen. Running the lifecycle through destroy must then have released
		// the player to END.
		media.findViewById(R.id.media_close).performClick();
		assertTrue(media.isFinishing());
		screen.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
