/*
 * Checks, on a Robolectric application, that ImageLoader fetches the image that an AppUtil image
 * URL names from the stub server and sets it on an ImageView at the width and height requested.
 * Native graphics mode makes the decoded bitmap report its real size.
 */
package cn.ralrotra.client795790;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppUtil;
import unnamed.ImageLoader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoreTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start();
	}

	@Test
	public void imageOfAnIdIsLoadedFromTheServerAtTheAskedSize() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		final ImageView view = new ImageView(context);
		new ImageLoader(context).loadImage(context, AppUtil.getImageUrl(context, "logo", 40, 30),
				view, 0, 0, null, 0);
		// The load finishes asynchronously, so the size checks wait until the view holds a
		// BitmapDrawable.
		StubServer.waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
		assertEquals(40, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
		assertEquals(30, ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight());
		// A non-null instance shows that the runner started the app's own MyApplication.
		assertTrue(MyApplication.instance != null);
	}
}
