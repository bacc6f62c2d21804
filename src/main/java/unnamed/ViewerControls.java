package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The image viewer's control rows (Home, Share): shown by the menu button, hidden by a touch on
 * the image.
 */
public final class ViewerControls extends GridView {

	public ViewerControls(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void hide() {
		// GONE rather than INVISIBLE, so the hidden rows take up no room.
		setVisibility(GONE);
	}
}
