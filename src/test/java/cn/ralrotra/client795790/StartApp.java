/*
 * Builds main against the stub server, prints every visible non-empty text and saves a picture of
 * the first screen to target/start.png. It is written as a Robolectric test only so the activity
 * has a host. NATIVE graphics mode lets the view tree draw real pixels into the bitmap.
 */
package cn.ralrotra.client795790;

import java.io.FileOutputStream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches main against the stub server, prints the texts of its
 * first screen and saves a picture of it as target/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		StubServer.start();
		// setup runs the activity through create, start and resume.
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		final main activity = controller.get();
		StubServer.waitFor(() -> activity.mainLayout.getChildCount() > 0);
		// Fifty more idle passes of the main looper let follow-up work run. Each call returns
		// after one pass, since its condition is always true.
		for (int i = 0; i < 50; i++)
			StubServer.waitFor(() -> true);
		View root = activity.getWindow().getDecorView();
		// Measures and lays out the decor view at a fixed 480 by 800, so it matches the bitmap's
		// size whatever the test display is.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		print(root);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/start.png");
	}

	/**
	 * Walks the tree depth first and prints the text of each shown TextView, including subclasses
	 * such as buttons and edit fields.
	 */
	private static void print(View view) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
